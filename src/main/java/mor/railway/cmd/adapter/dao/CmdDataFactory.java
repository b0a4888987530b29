/*
 * Reads and writes dispatch commands in a bureau's database through the shared DbUtilDdml
 * connection: a header row in cmd_txtml and its content rows in cmd_txtml_item, joined on
 * txtml_id. Each database method prepares one statement on that single connection and closes it
 * with clossPrepareStatement before returning. The connection must already point at the right
 * bureau, which DbUtilDdml.init sets. insertTextDdml must run before insertTextDdmlItems, because
 * the items take the header ID it assigns. Failures are printed rather than thrown, so callers see
 * them only as a short list, a null result, or, for item inserts, not at all.
 */
package mor.railway.cmd.adapter.dao;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mor.railway.cmd.adapter.model.CmdInfoModel;
import mor.railway.cmd.adapter.model.PlanCmdModel;
import mor.railway.cmd.adapter.util.ConstantUtil;
import mor.railway.cmd.adapter.util.DbUtilDdml;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

public class CmdDataFactory {

	private static CmdDataFactory instance;

	private CmdDataFactory() {
	}

	/**
	 * The factory keeps no fields besides this instance, so every caller shares the same stateless
	 * object.
	 */
	public static CmdDataFactory getInstance() {
		if(instance == null) {
			instance = new CmdDataFactory();
		}
		return instance;
	}

	/**
	 * 路局代码对应路局简称，如 P -> 京
	 * @return
	 */
	public HashMap<String, String> findBureuaMap() {
		HashMap<String, String> bureauMap = new HashMap<String, String>();
		// Swaps the keys and values of the map from PlanDataFactory.getLjzdMap, so its values
		// become the keys here; where two keys share one value, only the one HashMap iteration
		// reaches last survives.
		for(Map.Entry<String, String> entry : PlanDataFactory.getLjzdMap().entrySet()) {
			bureauMap.put(entry.getValue(), entry.getKey());
		}
		return bureauMap;
	}

	/**
	 * 查询路局在日期范围内的命令子表数据
	 * @param paraModel
	 * @param bureauName
	 * @return
	 */
	public List<CmdInfoModel> findLKMlByStartAndDate(CmdInfoModel paraModel, String bureauName) {
		List<CmdInfoModel> modelList = new ArrayList<CmdInfoModel>();
		List<String> params = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		sb.append("select t.txtml_id txtMlId, i.item_id itemId, t.ml_hao mlHao, i.train_nbr trainNbr, ");
		sb.append("i.import_flag importFlag, t.faling_people falingPeople ");
		sb.append("from cmd_txtml t, cmd_txtml_item i where i.txtml_id = t.txtml_id and t.ml_danwei like ? ");
		// Times are compared as yyyy-MM-dd text, which sorts like the dates, so both bounds take
		// whole days: start 2014-09-08 and end 2014-09-10 match any time on those three days.
		sb.append("and to_char(t.bianzhi_time, 'yyyy-MM-dd') >= ? and to_char(t.bianzhi_time, 'yyyy-MM-dd') <= ? ");
		// The % on both sides makes this a substring match, so any unit name that contains
		// bureauName matches. Parameters are added in the order of the placeholders.
		params.add("%" + bureauName + "%");
		params.add(StringAndTimeUtil.yearMonthDaySdf.format(paraModel.getStartDate()));
		params.add(StringAndTimeUtil.yearMonthDaySdf.format(paraModel.getEndDate()));
		// ALL_CMD_NAME means no type filter; any other value must equal ml_mingcheng exactly. Its
		// parameter comes after the three above, matching placeholder order.
		if(!ConstantUtil.ALL_CMD_NAME.equals(paraModel.getCmdType())) {
			sb.append("and t.ml_mingcheng = ? ");
			params.add(paraModel.getCmdType());
		}
		// Ordering by header and then item keeps each command's items together and in ID order.
		sb.append("order by t.txtml_id, i.item_id");

		ResultSet rs = null;
		try {
			rs = DbUtilDdml.getInstance().executeQuery(sb.toString(), params.toArray(new String[params.size()]));
			while(rs.next()) {
				CmdInfoModel model = new CmdInfoModel();
				model.setCmdTxtMlId(rs.getInt("txtMlId"));
				model.setCmdTxtMlItemId(rs.getInt("itemId"));
				model.setCmdNbrBureau(rs.getString("mlHao"));
				model.setTrainNbr(rs.getString("trainNbr"));
				// import_flag 1 gives true; any other value, including SQL NULL, which getInt
				// reads as 0, gives false.
				model.setImportCmdFlag(rs.getInt("importFlag") == 1);
				model.setCmdReleasePeople(rs.getString("falingPeople"));
				modelList.add(model);
			}
			rs.close();
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
		}
		return modelList;
	}

	/**
	 * 保存命令主表，返回带主表ID的命令
	 * @param cmdModel
	 * @return
	 */
	public PlanCmdModel insertTextDdml(PlanCmdModel cmdModel) {
		String sqlStr = "insert into cmd_txtml (txtml_id, ml_leixing, liushuihao, ml_mingcheng, bianzhi_time, ml_danwei, "
				+ "ml_gongzhong, bianzhi_people, dangqian_zhuangtai, is_ml) "
				+ "values (?, ?, ?, ?, to_timestamp(?, 'yyyyMMddhh24missff3'), ?, ?, ?, ?, ?)";
		try {
			// The header ID is drawn from seq_cmd_txtml first and stored on cmdModel, so the same
			// value is bound into the insert and is available for insertTextDdmlItems. A nextval
			// select from dual yields exactly one row.
			ResultSet rs = DbUtilDdml.getInstance().executeQuery("select seq_cmd_txtml.nextval txtMlId from dual");
			rs.next();
			cmdModel.setTxtMlId(rs.getInt("txtMlId"));
			rs.close();
			DbUtilDdml.getInstance().clossPrepareStatement();

			// bianzhi_time is sent as 17-digit text and parsed back by to_timestamp with the
			// matching pattern: 20140908153005123 becomes 2014-09-08 15:30:05.123.
			DbUtilDdml.getInstance().execute(sqlStr, String.valueOf(cmdModel.getTxtMlId()), cmdModel.getMlLeixing(),
					cmdModel.getLiushuihao(), cmdModel.getMlMingcheng(),
					StringAndTimeUtil.yearMonthDayHourMinuteSecondMicroSecondSdf.format(cmdModel.getBianzhiTime()),
					cmdModel.getMlDanwei(), cmdModel.getMlGongzhong(), cmdModel.getBianzhiPeople(),
					cmdModel.getDangqianZhuangtai(), cmdModel.getIsMl());
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
			// Null tells the caller that there is no usable header ID.
			return null;
		}
		return cmdModel;
	}

	/**
	 * 保存命令子表内容
	 * @param txtMlId
	 * @param cmdModel
	 */
	public void insertTextDdmlItems(int txtMlId, PlanCmdModel cmdModel) {
		// item_id is taken from seq_cmd_txtml_item inside the insert, so this method never learns
		// it.
		String sqlStr = "insert into cmd_txtml_item (item_id, txtml_id, large_content) values (seq_cmd_txtml_item.nextval, ?, ?)";
		try {
			// Each call adds exactly one row under txtMlId; several calls with the same ID give
			// one command several items.
			DbUtilDdml.getInstance().execute(sqlStr, String.valueOf(txtMlId), cmdModel.getLargeContent());
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			// Nothing reaches the caller on failure.
			e.printStackTrace();
		}
	}

	/**
	 * 根据子表ID查询命令内容、发令人和重点事项
	 * @param cmdItemId
	 * @return
	 */
	public CmdInfoModel findCmdContentAndReleasePeopleByItemId(String cmdItemId) {
		CmdInfoModel model = null;
		String sqlStr = "select i.large_content largeContent, t.faling_people falingPeople, i.import_flag importFlag "
				+ "from cmd_txtml_item i, cmd_txtml t where i.txtml_id = t.txtml_id and i.item_id = ?";
		ResultSet rs = null;
		try {
			rs = DbUtilDdml.getInstance().executeQuery(sqlStr, cmdItemId);
			// item_id picks out a single row, so only the first row is read. When there is no row,
			// model stays null, which callers take as not found.
			if(rs.next()) {
				model = new CmdInfoModel();
				model.setLargeContent(rs.getString("largeContent"));
				model.setCmdReleasePeople(rs.getString("falingPeople"));
				model.setImportCmdFlag(rs.getInt("importFlag") == 1);
			}
			rs.close();
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			// On an error, the model may be null or only partly filled.
			e.printStackTrace();
		}
		return model;
	}
}
