/*
 * Process-wide singleton that reads and writes plan commands through CmdDataFactory. initilize
 * stores a bureau code and prepares DbUtilDdml for it, so it must run before
 * findCmdInfoModelListByDateAndBureau, which maps that stored code to a bureau name. The two build
 * methods insert one header record, then split each content string into items of up to 2000
 * characters keyed by the header's id. Both build methods and the list query close the connection
 * before returning.
 */
package mor.railway.cmd.adapter.service.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mor.railway.cmd.adapter.dao.CmdDataFactory;
import mor.railway.cmd.adapter.model.CmdInfoModel;
import mor.railway.cmd.adapter.model.PlanCmdModel;
import mor.railway.cmd.adapter.service.ICmdAdapterService;
import mor.railway.cmd.adapter.util.ConstantUtil;
import mor.railway.cmd.adapter.util.DbUtilDdml;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

public class CmdAdapterServiceImpl implements ICmdAdapterService{

	/**
	 * Created on the first getInstance call; the bureau field below is therefore shared by every
	 * caller of the singleton.
	 */
	private static CmdAdapterServiceImpl instance;
	
	private String  bureau;
	
	private CmdAdapterServiceImpl (){
		
	}
	
	public static CmdAdapterServiceImpl getInstance(){
		if (instance == null){
			instance = new CmdAdapterServiceImpl();
		}
		return instance;
	}

	
	@Override
	public List<CmdInfoModel> findCmdInfoModelListByDateAndBureau(CmdInfoModel paraModel) {
		// Depends on a prior initilize call, because getBureau holds whatever code was stored
		// last.
		String bureauName = CmdDataFactory.getInstance().findBureuaMap().get(getBureau());
		List<CmdInfoModel> modelList = CmdDataFactory.getInstance().findLKMlByStartAndDate(paraModel, bureauName);
		closeResource();
		
		return modelList;
	}	
	
	@Override
	public void initilize(String bureuaCode) {
		setBureau(bureuaCode);
		// The code is stored first, then the database utility is initialised for that same bureau.
		DbUtilDdml.getInstance().init(bureuaCode);	
	}
	

	@Override
	public String buildPlanCmd(List<String> cmdContent, String accontName,String peopleName) {
		String liushuihao = null;
		Date bianzhiTime = Calendar.getInstance().getTime();
		PlanCmdModel cmdModel = new PlanCmdModel();
		cmdModel.setBianzhiPeople(peopleName);
		cmdModel.setBianzhiTime(bianzhiTime);
		// The serial number is the formatted current time, a hyphen and the author, e.g.
		// "<time>-Wang"; this value is also what the method returns.
		liushuihao = StringAndTimeUtil.yearMonthDayHourMinuteSecondMicroSecondSdf.format(bianzhiTime) + "-" + peopleName;
		cmdModel.setLiushuihao(liushuihao);
		cmdModel.setMlDanwei(accontName);
		cmdModel.setMlLeixing(ConstantUtil.GT_PLAN_CMD_TYPE);
		cmdModel.setMlMingcheng(ConstantUtil.GT_PLAN_CMD_NAME);
		// If the header insert yields null, no items are written, but the connection is still
		// closed and the serial number is still returned.
		PlanCmdModel resultModel = CmdDataFactory.getInstance().insertTextDdml(cmdModel);
		
		if (resultModel != null){
			for (String largetContent : cmdContent){
				// store each content in items of at most 2000 characters
				for( int i = 0; i< largetContent.length(); i+= 2000 ){
					// A 4500-character string gives three items covering 0–2000, 2000–4000 and
					// 4000–4500; an empty string gives none.
					cmdModel.setLargeContent(largetContent.substring(i,Math.min(i+2000,largetContent.length())));
					CmdDataFactory.getInstance().insertTextDdmlItems(resultModel.getTxtMlId(),cmdModel);
				}
			}
			
		}
		closeResource();
		System.out.println("[生成高铁日计划命令：拟令人=" + peopleName + "，流水号" + liushuihao + "]");
		return liushuihao;
	}
	
	@Override
	public String buildOrdinaryPlanCmd(List<String> cmdContent, String accontName, String peopelName) {
		String liushuihao = null;
		Date bianzhiTime = Calendar.getInstance().getTime();
		PlanCmdModel cmdModel = new PlanCmdModel();
		cmdModel.setBianzhiPeople(peopelName);
		cmdModel.setBianzhiTime(bianzhiTime);
		liushuihao = StringAndTimeUtil.yearMonthDayHourMinuteSecondMicroSecondSdf.format(bianzhiTime) + "-" + peopelName;
		cmdModel.setLiushuihao(liushuihao);
		cmdModel.setMlDanwei(accontName);
		// Differs from buildPlanCmd only in these two type and name constants; the logged text is
		// the same.
		cmdModel.setMlLeixing(ConstantUtil.JY_PLAN_CMD_TYPE);
		cmdModel.setMlMingcheng(ConstantUtil.JY_PLAN_CMD_NAME);
		PlanCmdModel resultModel = CmdDataFactory.getInstance().insertTextDdml(cmdModel);
		
		if (resultModel != null){
			for (String largetContent : cmdContent){
				// store each content in items of at most 2000 characters
				for( int i = 0; i< largetContent.length(); i+= 2000 ){
					cmdModel.setLargeContent(largetContent.substring(i,Math.min(i+2000,largetContent.length())));
					CmdDataFactory.getInstance().insertTextDdmlItems(resultModel.getTxtMlId(),cmdModel);
				}
			}
			
		}
		closeResource();
		System.out.println("[生成高铁日计划命令：拟令人=" + peopelName + "，流水号" + liushuihao + "]");
		return liushuihao;
	}
	
	public void closeResource(){
		DbUtilDdml.getInstance().closeConnection();
	}
	
	public String getBureau() {
		return bureau;
	}

	public void setBureau(String bureau) {
		this.bureau = bureau;
	}
	
	@Override
	public CmdInfoModel findCmdInfoModelByBureauAndItemId(String bureauCode, String cmdItemId) {
		// Overwrites the stored bureau for the singleton, so later list queries use this code too.
		initilize(bureauCode);
		return CmdDataFactory.getInstance().findCmdContentAndReleasePeopleByItemId(cmdItemId);
	}

	
}
