/*
 * Bean for one plan train on a run date, as returned by PlanDataFactory. The generator groups
 * trains by planCrossId, locates the first one of a cross by train number and follows successors
 * from it. It then sorts that chain and copies run dates, stations, IDs and short infos into
 * HighlineCross and HighlineCrossTrain rows.
 */
package mor.railway.cmd.adapter.model;

import java.util.Date;

public class PlanTrain {

	/**
	 * Kept as text and copied unchanged into crossStartDate, crossEndDate and
	 * HighlineCrossTrain.runDate.
	 */
	private String runDate;
	private String trainNbr;
	private String planTrainId;
	private String preTrainId;
	private String nextTrainId;
	/**
	 * Trains sharing this ID belong to one cross; the generator builds that cross once, starting
	 * from the first of them in list order that passes its checks.
	 */
	private String planCrossId;
	private int groupSerialNbr;
	private String planTrainSign;
	/**
	 * Integer so it can be null; copied to HighlineCrossTrain.trainSort.
	 */
	private Integer trainSort;
	private String passBureau;
	/**
	 * The first sorted train's start station and the last one's end station become the cross's
	 * stations.
	 */
	private String startStn;
	private String endStn;
	private int creatType;
	private Date startTime;
	private String baseTrainId;
	/**
	 * This and telShortinfo are joined into HighlineCross.creatReason; null or empty values are
	 * skipped there.
	 */
	private String cmdShortinfo;
	private String telShortinfo;
	private String tokenPsgBureau;
	private String tokenVehBureau;

	public String getRunDate() {
		return runDate;
	}

	public void setRunDate(String runDate) {
		this.runDate = runDate;
	}

	public String getTrainNbr() {
		return trainNbr;
	}

	public void setTrainNbr(String trainNbr) {
		this.trainNbr = trainNbr;
	}

	public String getPlanTrainId() {
		return planTrainId;
	}

	public void setPlanTrainId(String planTrainId) {
		this.planTrainId = planTrainId;
	}

	public String getPreTrainId() {
		return preTrainId;
	}

	public void setPreTrainId(String preTrainId) {
		this.preTrainId = preTrainId;
	}

	public String getNextTrainId() {
		return nextTrainId;
	}

	public void setNextTrainId(String nextTrainId) {
		this.nextTrainId = nextTrainId;
	}

	public String getPlanCrossId() {
		return planCrossId;
	}

	public void setPlanCrossId(String planCrossId) {
		this.planCrossId = planCrossId;
	}

	public void setGroupSerialNbr(int groupSerialNbr) {
		this.groupSerialNbr = groupSerialNbr;
	}

	public void setPlanTrainSign(String planTrainSign) {
		this.planTrainSign = planTrainSign;
	}

	public Integer getTrainSort() {
		return trainSort;
	}

	public void setTrainSort(Integer trainSort) {
		this.trainSort = trainSort;
	}

	public void setPassBureau(String passBureau) {
		this.passBureau = passBureau;
	}

	public String getStartStn() {
		return startStn;
	}

	public void setStartStn(String startStn) {
		this.startStn = startStn;
	}

	public String getEndStn() {
		return endStn;
	}

	public void setEndStn(String endStn) {
		this.endStn = endStn;
	}

	public void setCreatType(int creatType) {
		this.creatType = creatType;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getBaseTrainId() {
		return baseTrainId;
	}

	public void setBaseTrainId(String baseTrainId) {
		this.baseTrainId = baseTrainId;
	}

	public String getCmdShortinfo() {
		return cmdShortinfo;
	}

	public void setCmdShortinfo(String cmdShortinfo) {
		this.cmdShortinfo = cmdShortinfo;
	}

	public String getTelShortinfo() {
		return telShortinfo;
	}

	public void setTelShortinfo(String telShortinfo) {
		this.telShortinfo = telShortinfo;
	}

	public void setTokenPsgBureau(String tokenPsgBureau) {
		this.tokenPsgBureau = tokenPsgBureau;
	}

	public void setTokenVehBureau(String tokenVehBureau) {
		this.tokenVehBureau = tokenVehBureau;
	}
}
