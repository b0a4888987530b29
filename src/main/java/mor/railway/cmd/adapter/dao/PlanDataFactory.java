/*
 * Reads railway train plans and cross (交路) data from the database and writes high-line cross rows
 * and their train links, all through the shared DbUtilDdml helper. Each query method builds SQL
 * text, binds string parameters in placeholder order and maps either the first row or every row
 * into a model object. It then closes the result set and calls clossPrepareStatement. Exceptions
 * are printed and turned into null, an empty list or a partly filled list. The static search
 * helpers walk train chains through preTrainId and nextTrainId, looking first in an in-memory list
 * and, when needed, querying one train at a time through findPlanTrainListByPlanTrainId. A static
 * map of the ljzd table is loaded on first use and kept for later calls.
 */
package mor.railway.cmd.adapter.dao;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import mor.railway.cmd.adapter.model.CompareModel;
import mor.railway.cmd.adapter.model.HighlineCross;
import mor.railway.cmd.adapter.model.HighlineCrossTrain;
import mor.railway.cmd.adapter.model.PlanCross;
import mor.railway.cmd.adapter.model.PlanTrain;
import mor.railway.cmd.adapter.util.DbUtilDdml;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

public class PlanDataFactory {
	
	/**
	 * Created by the first getInstance call and reused by every later call, including the static
	 * search helpers.
	 */
	private static PlanDataFactory instance;
	/**
	 * Maps each ljjc value to its ljpym value. It stays null until getLjzdMap first loads it.
	 */
	private static HashMap<String, String> LJZD_MAP = null;
	
	private PlanDataFactory() {
	}
	
	public static PlanDataFactory getInstance() {
		if(instance == null) {
			instance = new PlanDataFactory();
		}
		return instance;
	}
	
	/**
	 * If loading fails before the map is created, findAllLjzdMap returns null, LJZD_MAP stays null
	 * and the next call runs the query again. A map that is only partly filled is kept as it is.
	 */
	public static HashMap<String, String> getLjzdMap() {
		if(LJZD_MAP==null){
			LJZD_MAP = findAllLjzdMap();
		}
		return LJZD_MAP;
	}
	/**
	 * 查询加载路局站点信息
	 * @return
	 */
	public static HashMap<String,String> findAllLjzdMap(){
		HashMap<String,String> ljzdMap = null;
		StringBuilder sb = new StringBuilder();
		sb.append("select t.ljpym ljpym, t.ljjc ljjc from jhpt_jcsj.ljzd t");
		String sqlStr = sb.toString();
		ResultSet rs = null;
		try {
			// The query has no placeholders, so null is passed as the parameter list.
			rs = DbUtilDdml.getInstance().executeQuery(sqlStr, null);
			ljzdMap = new HashMap<String,String>();
			String ljpym = null;
			String ljjc = null;
			while(rs.next()) {
				ljpym = rs.getString("ljpym");
				ljjc = rs.getString("ljjc");
				// The key is the ljjc column and the value is ljpym. When two rows share an ljjc,
				// the later row's ljpym replaces the earlier one.
				ljzdMap.put(ljjc, ljpym);
			}
			rs.close();
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
		}
		return ljzdMap;
	}
	
	/**
	 * 查询符合规则的计划
	 * @param runDate
	 * @param bureau
	 * @return
	 */
	public List<PlanTrain> findPlanTrainListByBureauAndRunDate(String bureau, Date runDate) {
		List<PlanTrain> planTrainList = new ArrayList<PlanTrain>();
		StringBuilder sb = new StringBuilder();
		PlanTrain train = null;
		
		sb.append("select t.run_date runDate, t.train_nbr trainNbr, t.plan_train_id planTrainId, ");
		sb.append("t.pre_train_id preTrainId, t.next_train_id nextTrainId, t.plan_cross_id planCrossId, ");
		sb.append("t.group_serial_nbr groupSerialNbr, t.plan_train_sign planTrainSign, t.train_sort trainSort, ");
		sb.append("t.pass_bureau passBureau, t.start_stn startStn, t.end_stn endStn, t.creat_type createType, ");
		sb.append("t.start_time startTime, t.base_train_id baseTrainId, ");
		sb.append("t.cmd_shortinfo cmdInfo, t.tel_shortinfo telInfo,");
		sb.append("t.token_psg_bureau psgBureau, t.token_veh_bureau vehBureau ");
		// A train is selected when its run overlaps runDate: its start day is on or before runDate
		// and its end day is on or after it. Both sides are compared as 'yyyy-MM-dd' text, so
		// runDateStr must use the same layout for the text order to match the date order.
		sb.append("from plan_train t  where (to_char(t.start_time, 'yyyy-MM-dd') <= ? and ");
		sb.append("? <= to_char(t.end_time, 'yyyy-MM-dd'))");
		// The bureau is matched as a substring anywhere in pass_bureau. An empty bureau matches
		// every non-null pass_bureau, and a null bureau becomes the pattern "%null%".
		sb.append(" and t.pass_bureau like ? and t.highline_flag = 1 ");
		// Trains of one cross come out together, in train_sort order and then plan_train_sign
		// order. searchPlanTrainFromList scans this order backwards.
		sb.append("  order by t.plan_cross_id, t.train_sort, t.plan_train_sign");
		
		String sqlStr = sb.toString();
		String runDateStr = StringAndTimeUtil.yearMonthDaySdf.format(runDate);
		ResultSet rs = null;
		try {
			// The run date is bound twice, once for each side of the overlap test, and then the
			// LIKE pattern is bound.
			rs = DbUtilDdml.getInstance().executeQuery(sqlStr, runDateStr, runDateStr, "%" + bureau + "%");
			while(rs.next()) {
				train = new PlanTrain();
				
				train.setRunDate(rs.getString("runDate"));
				train.setTrainNbr(rs.getString("trainNbr"));
				train.setPlanTrainId(rs.getString("planTrainId"));
				train.setPreTrainId(rs.getString("preTrainId"));
				train.setNextTrainId(rs.getString("nextTrainId"));
				train.setPlanCrossId(rs.getString("planCrossId"));
				train.setGroupSerialNbr(rs.getInt("groupSerialNbr"));
				train.setPlanTrainSign(rs.getString("planTrainSign"));
				train.setTrainSort(rs.getInt("trainSort"));
				train.setPassBureau(rs.getString("passBureau"));
				train.setStartStn(rs.getString("startStn"));
				train.setEndStn(rs.getString("endStn"));
				train.setCreatType(rs.getInt("createType"));
				train.setStartTime(rs.getDate("startTime"));
				train.setBaseTrainId(rs.getString("baseTrainId"));
				
				train.setCmdShortinfo(rs.getString("cmdInfo"));
				train.setTelShortinfo(rs.getString("telInfo"));
				train.setTokenPsgBureau(rs.getString("psgBureau"));
				train.setTokenVehBureau(rs.getString("vehBureau"));
				planTrainList.add(train);
			}
			rs.close();
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
		}
		return planTrainList;
	}
	
	/**
	 * 验证计划是否符合规则
	 * @param bureau
	 * @param runDate
	 * @param planTrain
	 * @return
	 */
	public CompareModel findCompareModelByBureauAndRunDate(String bureau, Date runDate, PlanTrain planTrain) {
		CompareModel model = null;
		
		String sqlStr = "";
		String[] params = null;
		
		// A train without a base train takes its bureau time window from its own station rows. A
		// train with a base train computes the window from the template trainline items of that
		// base train.
		if(planTrain.getBaseTrainId() == null || planTrain.getBaseTrainId().equals("")) {
			StringBuilder sb = new StringBuilder();
			
			// Gives the earliest arrival and the latest departure among this train's stations
			// inside the bureau. Because the filter is a single bureau, the grouping yields at
			// most one row.
			sb.append("select t.stn_bureau bureau, min(t.arr_time) minTime, max(t.dpt_time) maxTime ");
			sb.append("from plan_train_stn t where t.plan_train_id = ? ");
			sb.append("and t.stn_bureau = ? ");
			sb.append("group by t.stn_bureau");
			
			sqlStr = sb.toString();
			params = new String[] {planTrain.getPlanTrainId(), bureau};
		}else {
			StringBuilder sb = new StringBuilder();
			
			sb.append("select temp.bureau bureau, min(temp.sourceDates) minTime, max(temp.targetDates) maxTime from ");
			sb.append("(select t.bureau_short_name bureau, ");
			// Each template time of day is joined to the run-date prefix to form a full date, and
			// then the item's schedule-day offset is added as whole days. For example, a source
			// time of 23:30 with source_time_schedule_dates 1 becomes 23:30 on the day after the
			// run date.
			sb.append("(to_date(Concat(?,");
			sb.append("to_char(t.source_time, 'hh24:mi:ss')), 'yyyyMMDD hh24:mi:ss') + t.source_time_schedule_dates) sourceDates,");
			sb.append("(to_date(Concat(?,");
			sb.append("to_char(t.target_time, 'hh24:mi:ss')), 'yyyyMMDD hh24:mi:ss') + t.target_time_schedule_dates) targetDates ");
			sb.append("from jhpt_jbt.m_trainline_item_temp t where t.parent_id = ? ");
			sb.append("and t.bureau_short_name = ? ");
			sb.append("order by t.child_index) temp ");
			sb.append(" group by temp.bureau");
			
			sqlStr = sb.toString();
			// The trailing space separates the run-date text from the 'hh24:mi:ss' part, so the
			// joined text fits the 'yyyyMMDD hh24:mi:ss' mask.
			String runDatePrefix = planTrain.getRunDate() + " ";
			// The prefix is bound twice, once for each Concat, and then the base train id and the
			// bureau follow in placeholder order.
			params = new String[] {runDatePrefix, runDatePrefix, planTrain.getBaseTrainId(), bureau};
		}
		
		ResultSet rs = null;
		try {
			rs = DbUtilDdml.getInstance().executeQuery(sqlStr, params);
			
			// No row means the train has no stations or items in this bureau, and the method then
			// returns null.
			if(rs.next()) {
				model = new CompareModel();
				model.setBureau(rs.getString("bureau"));
				model.setMinArriveDate(rs.getDate("minTime"));
				model.setMaxDepartDate(rs.getDate("maxTime"));
			}
			
			rs.close();
			
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			// Clears any half-filled model, so a failure always gives null rather than a partial
			// result.
			model = null;
			e.printStackTrace();
		}
		if(model != null) {
			// The bureau's window is kept only when
			// StringAndTimeUtil.isStartAndTargetDateInRunDate accepts its minimum and maximum
			// against runDate. Otherwise the train is reported as not matching.
			if(StringAndTimeUtil.isStartAndTargetDateInRunDate(model.getMinArriveDate(), model.getMaxDepartDate(), runDate)) {
				return model;
			}else {
				return null;
			}
		}else {
			return null;
		}
	}
	
	/**
	 * 根据PlanTrainId，得到某个计划的详情
	 * @param planTrainId
	 * @return
	 */
	public PlanTrain findPlanTrainListByPlanTrainId(String planTrainId) {
		PlanTrain planTrain = null;
		// A null or blank id returns null without querying. searchPrePlanTrainFromDB and
		// searchNextPlanTrain rely on this to end their walks.
		if(planTrainId==null || planTrainId.trim().equals("")){
			return planTrain;
		}
		
		StringBuilder sb = new StringBuilder();
		// Unlike the bureau query, base_train_id is not selected here. A train loaded this way
		// therefore gets no baseTrainId from this method.
		sb.append("select t.run_date runDate, t.train_nbr trainNbr, t.plan_train_id planTrainId, ");
		sb.append("t.pre_train_id preTrainId, t.next_train_id nextTrainId, t.plan_cross_id planCrossId, ");
		sb.append("t.group_serial_nbr groupSerialNbr, t.plan_train_sign planTrainSign, t.train_sort trainSort, ");
		sb.append("t.pass_bureau passBureau, t.start_stn startStn, t.end_stn endStn, t.creat_type createType, ");
		sb.append("t.start_time startTime, ");
		sb.append("t.cmd_shortinfo cmdInfo, t.tel_shortinfo telInfo,");
		sb.append("t.token_psg_bureau psgBureau, t.token_veh_bureau vehBureau ");
		sb.append("from plan_train t  where t.plan_train_id = ?");
		
		String sqlStr = sb.toString();
		ResultSet rs = null;
		try {
			rs = DbUtilDdml.getInstance().executeQuery(sqlStr, planTrainId);
			
			// Only the first row with this plan_train_id is read.
			if(rs.next()) {
				planTrain = new PlanTrain();
				
				planTrain.setRunDate(rs.getString("runDate"));
				planTrain.setTrainNbr(rs.getString("trainNbr"));
				planTrain.setPlanTrainId(rs.getString("planTrainId"));
				planTrain.setPreTrainId(rs.getString("preTrainId"));
				planTrain.setNextTrainId(rs.getString("nextTrainId"));
				planTrain.setPlanCrossId(rs.getString("planCrossId"));
				planTrain.setGroupSerialNbr(rs.getInt("groupSerialNbr"));
				planTrain.setPlanTrainSign(rs.getString("planTrainSign"));
				planTrain.setTrainSort(rs.getInt("trainSort"));
				planTrain.setPassBureau(rs.getString("passBureau"));
				planTrain.setStartStn(rs.getString("startStn"));
				planTrain.setEndStn(rs.getString("endStn"));
				planTrain.setCreatType(rs.getInt("createType"));
				planTrain.setStartTime(rs.getDate("startTime"));
				planTrain.setCmdShortinfo(rs.getString("cmdInfo"));
				planTrain.setTelShortinfo(rs.getString("telInfo"));
				planTrain.setTokenPsgBureau(rs.getString("psgBureau"));
				planTrain.setTokenVehBureau(rs.getString("vehBureau"));
			}
			
			rs.close();
			
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
		}
		return planTrain;
	}
	
	/**
	 * 根据planCrossId查询交路对象
	 * @param planCrossId
	 * @return
	 */
	public PlanCross findPlanCrossByPlanCrossId(String planCrossId) {
		PlanCross planCross = null;
		if(planCrossId==null || planCrossId.trim().equals("")) {
			return planCross;
		}
		// The left join attaches the post whose relation_type is 1 for the same chart and cross
		// name. Without such a post the cross still loads, with postName null and postId 0,
		// because getInt turns SQL NULL into 0. When several posts match, only the first returned
		// row is used.
		String sqlStr = "select t.base_cross_id baseCrossId, t.cross_name crossName, t.spare_flag spareFlag, "
				+ "t.relevant_bureau reBureau, t.through_line throughLine, t.token_veh_bureau vehBureau, "
				+ "t.token_veh_dept vehdept, t.token_veh_depot vehDepot, t.token_psg_bureau psgBureau, "
				+ "t.token_psg_dept psgDept, t.crh_type crhType, r.post_id postId, r.post_name postName,"
				+ "r.relation_type from plan_cross t "
				+ "left join dic_rela_cross_post r on t.base_chart_name = r.base_chart_name "
				+ "and t.cross_name = r.cross_name "
				+ "and r.relation_type = 1 "
				+ "where t.plan_cross_id = ?";
		
		ResultSet rs = null;
		try {
			rs = DbUtilDdml.getInstance().executeQuery(sqlStr, planCrossId);
			
			if(rs.next()) {
				planCross = new PlanCross();
				planCross.setBaseCrossId(rs.getString("baseCrossId"));
				planCross.setCrossName(rs.getString("crossName"));
				planCross.setSpareFlag(rs.getString("spareFlag"));
				planCross.setRelevantBureau(rs.getString("reBureau"));
				planCross.setThroughLine(rs.getString("throughLine"));
				planCross.setTokenVehBureau(rs.getString("vehBureau"));
				planCross.setTokenVehDept(rs.getString("vehdept"));
				planCross.setTokenVehDepot(rs.getString("vehDepot"));
				planCross.setTokenPsgBureau(rs.getString("psgBureau"));
				planCross.setTokenPsgDept(rs.getString("psgDept"));
				planCross.setCrhType(rs.getString("crhType"));
				planCross.setPostId(rs.getInt("postId"));
				planCross.setPostName(rs.getString("postName"));
			}
			
			rs.close();
			
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
		}
		return planCross;
	}
	
	/**
	 * 插入符合规则的高线交路数据
	 * @param cross
	 * @return
	 */
	public HighlineCross insertHighlineCross(HighlineCross cross) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("insert into highline_cross  ");
		sb.append("(highline_cross_id, plan_cross_id, base_cross_id, cross_name, cross_bureau ,");
		sb.append("cross_start_date, cross_end_date, cross_start_stn, cross_end_stn, spare_flag, ");
		sb.append("relevant_bureau, through_line, token_veh_bureau, token_veh_depot, token_veh_dept, ");
		sb.append("token_psg_bureau, token_psg_dept, crh_type, cross_date, creat_reason, post_id, post_name, creat_time, ");
		sb.append("cross_check_type, vehicle_sub_type, vehicle_check_type) values (");
		sb.append("?, ");//highline_cross_id
		sb.append("?,");//plan_cross_id
		sb.append("?,");//base_cross_id
		sb.append("?,");//cross_name
		sb.append("?,");//cross_bureau
		sb.append("?, ");//cross_start_date
		sb.append("?, ");//cross_end_date
		sb.append("?, ");//cross_start_stn
		sb.append("?,");//cross_end_stn
		sb.append("?, ");//spare_flag
		sb.append("?, ");//relevant_bureau
		sb.append("?,");//through_line
		sb.append("?, ");//token_veh_bureau
		sb.append("?, ");//token_veh_depot
		sb.append("?,");//token_veh_dept
		sb.append("?,");//token_psg_bureau
		sb.append("?, ");//token_psg_dept
		sb.append("?, ");//crh_type
		sb.append("?, ");//cross_date
		sb.append("?,");//creat_reason
		// post_id is written into the SQL text rather than bound, which is why it has no entry in
		// params. The string form of getPostId becomes the SQL literal.
		sb.append(cross.getPostId()).append(",");//post_id
		// creat_time takes the database clock through sysdate, not a Java value.
		sb.append("?, sysdate ");//post_name, creat_time
		// The three check and type columns of every new cross start at 0.
		sb.append(",0,0,0)");//cross_check_type, vehicle_sub_type, vehicle_check_type
		
		String sqlStr = sb.toString();
		// The order must match the ? placeholders above, with post_id left out. A null field is
		// bound as SQL NULL.
		String[] params = new String[] {
				cross.getHighlineCrossId(),
				cross.getPlanCrossId(),
				cross.getBaseCrossId(),
				cross.getCrossName(),
				cross.getCrossBureau(),
				cross.getCrossStartDate(),
				cross.getCrossEndDate(),
				cross.getCrossStartStn(),
				cross.getCrossEndStn(),
				cross.getSpareFlag(),
				cross.getRelevantBureau(),
				cross.getThroughLine(),
				cross.getTokenVehBureau(),
				cross.getTokenVehDepot(),
				cross.getTokenVehDept(),
				cross.getTokenPsgBureau(),
				cross.getTokenPsgDept(),
				cross.getCrhType(),
				cross.getCrossDate(),
				cross.getCreatReason(),
				cross.getPostName()
		};
		
		// The argument is returned when the row was written, and null when the insert failed.
		try {
			// Runs the insert and then releases the helper's statement. On any exception the
			// release is skipped and the catch returns null.
			DbUtilDdml.getInstance().execute(sqlStr, params);
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
		return cross;
	}
	
	/**
	 * 保存符合规则的高线交路对应关系表数据
	 * @param crossTrain
	 * @return
	 */
	public HighlineCrossTrain insertHighlineCrossTrain(HighlineCrossTrain crossTrain) {
		StringBuilder sb = new StringBuilder();
		sb.append("insert into highline_cross_train ");
		sb.append("(highline_train_id,highline_cross_id, plan_train_id,train_sort,train_nbr,run_date) values(");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		// train_sort is inlined into the SQL like post_id above. params therefore holds five
		// values, for the five ? placeholders in column order.
		sb.append(crossTrain.getTrainSort()).append(",");
		sb.append("?, ");
		sb.append("?)");
		String sqlStr = sb.toString();
		String[] params = new String[] {
				crossTrain.getHighlineTrainId(),
				crossTrain.getHighlineCrossId(),
				crossTrain.getPlanTrainId(),
				crossTrain.getTrainNbr(),
				crossTrain.getRunDate()
		};
		// As with the cross insert, a failed insert gives null.
		try {
			// As in insertHighlineCross, an exception skips the statement release and returns
			// null.
			DbUtilDdml.getInstance().execute(sqlStr, params);
			
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
		return crossTrain;
	}
	
	/**
	 * 清除表中已经计算过的符合规则的高线交路数据
	 * @param runDate
	 * @param bureauCode
	 */
	public void deleteHighlineCrossDataByRundate(String runDate, String bureauCode){
		// Removes every cross already computed for this date and bureau, so that a new calculation
		// for the same pair starts from no rows. Failures are only printed, and the caller is not
		// told.
		String sqlStr = "delete from highline_cross t where t.cross_date = ? and t.cross_bureau = ?";
		try {
			DbUtilDdml.getInstance().execute(sqlStr, runDate, bureauCode);
			DbUtilDdml.getInstance().clossPrepareStatement();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 从计划列表中倒序查找车次和序号都匹配的计划
	 * @param trainName
	 * @param trainSort
	 * @param planTrainList
	 * @return
	 */
	public static PlanTrain searchPlanTrainFromList(String trainName, int trainSort, List<PlanTrain> planTrainList) {
		PlanTrain result = null;
		
		PlanTrain planTrain = null;
		
		// Scans from the end, so of several entries with the same number and sort, the one latest
		// in list order is returned. No match gives null.
		for(int i = planTrainList.size()-1; i > -1; i--) {
			planTrain = planTrainList.get(i);
			
			// Entries with a null train number are skipped. A null trainName never matches,
			// because equals(null) is false.
			if(planTrain.getTrainNbr() != null && planTrain.getTrainNbr().equals(trainName)) {
				// trainSort is unboxed with intValue, so an entry with the right number but a null
				// sort throws a NullPointerException.
				if(planTrain.getTrainSort().intValue() == trainSort) {
					result = planTrain;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * 根据计划，从数据库中递归向上查找车次和序号都匹配的前序计划
	 * @param trainName
	 * @param trainSort
	 * @param train
	 * @return
	 */
	public static PlanTrain searchPrePlanTrainFromDB(String trainName, int trainSort, PlanTrain train) {
		PlanTrain preTrain = null;
		
		// Follows preTrainId links with one database query per step. The recursion stops only when
		// a link is blank, when the lookup returns null, or when both the number and the sort
		// match. The call depth therefore equals the number of steps walked.
		if(train.getPreTrainId() != null && !train.getPreTrainId().equals("")) {
			preTrain = PlanDataFactory.getInstance().findPlanTrainListByPlanTrainId(train.getPreTrainId());
		}
		// 没有前序计划时结束递归
		if(preTrain == null) {
			return null;
		}
		// A predecessor whose train number is null throws a NullPointerException here.
		if(preTrain.getTrainNbr().equals(trainName)) {
			if(preTrain.getTrainSort().intValue() == trainSort) {
				return preTrain;
			}
		}
		return searchPrePlanTrainFromDB(trainName, trainSort, preTrain);
	}
	
	/**
	 * 从计划列表中查找指定计划的下一个计划，列表中没有时从数据库查询
	 * @param train
	 * @param planTrainList
	 * @return
	 */
	public static PlanTrain searchNextPlanTrain(PlanTrain train, List<PlanTrain> planTrainList) {
		
		PlanTrain nextTrain = null;
		
		// A null or blank nextTrainId returns null without searching.
		if(train.getNextTrainId() != null && !train.getNextTrainId().equals("")) {
			for(PlanTrain planTrain : planTrainList) {
				// The in-memory list is checked first, so a next train that is already loaded
				// costs no query.
				if(planTrain.getPlanTrainId().equals(train.getNextTrainId())) {
					nextTrain = planTrain;
					break;
				}
			}
			if(nextTrain == null) {
				// The fallback can return a train outside the list's bureau and date filter.
				// Because it comes from findPlanTrainListByPlanTrainId, it carries no baseTrainId
				// from that query.
				nextTrain = PlanDataFactory.getInstance().findPlanTrainListByPlanTrainId(train.getNextTrainId());
			}
		}
		
		return nextTrain;
	}
}
