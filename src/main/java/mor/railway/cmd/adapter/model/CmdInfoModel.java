/*
 * Mutable bean that carries both the parameters of a command search and one row of its result. The
 * parameters are type, start and end dates, date rule and chosen-date text. The result fields are
 * header and item IDs, bureau command number, train number, importance flag, issuer and content.
 * CmdDataFactory reads startDate, endDate and cmdType and fills the result fields.
 * ConstantUtil.getSelectedDateList reads rule, selectedDate, startDate and endDate. Fields the
 * caller does not set stay null, 0 or false.
 */
package mor.railway.cmd.adapter.model;

import java.util.Date;

public class CmdInfoModel {

	private int cmdTxtMlId;
	private int cmdTxtMlItemId;
	/**
	 * The command number as stored in ml_hao, kept as text.
	 */
	private String cmdNbrBureau;
	private String cmdType;
	private String cmdBureau;
	private Date startDate;
	private Date endDate;
	/**
	 * 择日 and 隔日 choose their own expansion in ConstantUtil; any other value, null included, means
	 * every day.
	 */
	private String rule;
	/**
	 * Comma-separated yyyy年MM月dd日 dates, where a later entry may drop a year, or a year and month,
	 * repeated from the one before it; read only under 择日.
	 */
	private String selectedDate;
	private String trainNbr;
	/**
	 * True only when import_flag is 1.
	 */
	private boolean importCmdFlag;
	private String cmdReleasePeople;
	private String largeContent;

	public int getCmdTxtMlId() {
		return cmdTxtMlId;
	}

	public void setCmdTxtMlId(int cmdTxtMlId) {
		this.cmdTxtMlId = cmdTxtMlId;
	}

	public int getCmdTxtMlItemId() {
		return cmdTxtMlItemId;
	}

	public void setCmdTxtMlItemId(int cmdTxtMlItemId) {
		this.cmdTxtMlItemId = cmdTxtMlItemId;
	}

	public String getCmdNbrBureau() {
		return cmdNbrBureau;
	}

	public void setCmdNbrBureau(String cmdNbrBureau) {
		this.cmdNbrBureau = cmdNbrBureau;
	}

	public String getCmdType() {
		return cmdType;
	}

	public void setCmdType(String cmdType) {
		this.cmdType = cmdType;
	}

	public void setCmdBureau(String cmdBureau) {
		this.cmdBureau = cmdBureau;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getSelectedDate() {
		return selectedDate;
	}

	public void setSelectedDate(String selectedDate) {
		this.selectedDate = selectedDate;
	}

	public String getTrainNbr() {
		return trainNbr;
	}

	public void setTrainNbr(String trainNbr) {
		this.trainNbr = trainNbr;
	}

	public boolean isImportCmdFlag() {
		return importCmdFlag;
	}

	public void setImportCmdFlag(boolean importCmdFlag) {
		this.importCmdFlag = importCmdFlag;
	}

	public String getCmdReleasePeople() {
		return cmdReleasePeople;
	}

	public void setCmdReleasePeople(String cmdReleasePeople) {
		this.cmdReleasePeople = cmdReleasePeople;
	}

	public String getLargeContent() {
		return largeContent;
	}

	public void setLargeContent(String largeContent) {
		this.largeContent = largeContent;
	}
}
