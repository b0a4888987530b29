/*
 * Bean for one generated high-speed cross, which HighLinePlanGeneratorService.loadHighlineData
 * fills and passes to PlanDataFactory.insertHighlineCross. Most fields are copied unchanged from a
 * PlanCross. The dates, stations and reason are taken from the cross's trains after they are
 * sorted. Every date is held as text rather than Date.
 */
package mor.railway.cmd.adapter.model;

public class HighlineCross {

	/**
	 * Random UUID text made for each generated cross; its train rows point back to it through
	 * HighlineCrossTrain.highlineCrossId.
	 */
	private String highlineCrossId;
	/**
	 * ID of the plan cross it was built from; one loadHighlineData call builds at most one cross
	 * per plan cross ID.
	 */
	private String planCrossId;
	private String baseCrossId;
	private String crossName;
	/**
	 * Set to the bureau code given to the generator, while the trains were looked up by bureau
	 * name.
	 */
	private String crossBureau;
	/**
	 * runDate of the first train after sorting; crossEndDate holds that of the last, so the two
	 * differ when the trains run on different dates.
	 */
	private String crossStartDate;
	private String crossEndDate;
	/**
	 * Start station of the first sorted train; crossEndStn is the end station of the last.
	 */
	private String crossStartStn;
	private String crossEndStn;
	/**
	 * This and the fields below, up to crhType, are copied from PlanCross without change.
	 */
	private String spareFlag;
	private String relevantBureau;
	private String throughLine;
	private String tokenVehBureau;
	private String tokenVehDepot;
	private String tokenVehDept;
	private String tokenPsgBureau;
	private String tokenPsgDept;
	private String crhType;
	/**
	 * The run date the generator was asked for, as yyyy-MM-dd, set independently of the trains'
	 * own run dates.
	 */
	private String crossDate;
	/**
	 * Non-empty command and telegram short infos of the trains, joined by commas in sorted train
	 * order; empty text when no train has any.
	 */
	private String creatReason;
	/**
	 * int, so a cross whose plan cross had no post carries 0.
	 */
	private int postId;
	private String postName;

	public String getHighlineCrossId() {
		return highlineCrossId;
	}

	public void setHighlineCrossId(String highlineCrossId) {
		this.highlineCrossId = highlineCrossId;
	}

	public String getPlanCrossId() {
		return planCrossId;
	}

	public void setPlanCrossId(String planCrossId) {
		this.planCrossId = planCrossId;
	}

	public String getBaseCrossId() {
		return baseCrossId;
	}

	public void setBaseCrossId(String baseCrossId) {
		this.baseCrossId = baseCrossId;
	}

	public String getCrossName() {
		return crossName;
	}

	public void setCrossName(String crossName) {
		this.crossName = crossName;
	}

	public String getCrossBureau() {
		return crossBureau;
	}

	public void setCrossBureau(String crossBureau) {
		this.crossBureau = crossBureau;
	}

	public String getCrossStartDate() {
		return crossStartDate;
	}

	public void setCrossStartDate(String crossStartDate) {
		this.crossStartDate = crossStartDate;
	}

	public String getCrossEndDate() {
		return crossEndDate;
	}

	public void setCrossEndDate(String crossEndDate) {
		this.crossEndDate = crossEndDate;
	}

	public String getCrossStartStn() {
		return crossStartStn;
	}

	public void setCrossStartStn(String crossStartStn) {
		this.crossStartStn = crossStartStn;
	}

	public String getCrossEndStn() {
		return crossEndStn;
	}

	public void setCrossEndStn(String crossEndStn) {
		this.crossEndStn = crossEndStn;
	}

	public String getSpareFlag() {
		return spareFlag;
	}

	public void setSpareFlag(String spareFlag) {
		this.spareFlag = spareFlag;
	}

	public String getRelevantBureau() {
		return relevantBureau;
	}

	public void setRelevantBureau(String relevantBureau) {
		this.relevantBureau = relevantBureau;
	}

	public String getThroughLine() {
		return throughLine;
	}

	public void setThroughLine(String throughLine) {
		this.throughLine = throughLine;
	}

	public String getTokenVehBureau() {
		return tokenVehBureau;
	}

	public void setTokenVehBureau(String tokenVehBureau) {
		this.tokenVehBureau = tokenVehBureau;
	}

	public String getTokenVehDepot() {
		return tokenVehDepot;
	}

	public void setTokenVehDepot(String tokenVehDepot) {
		this.tokenVehDepot = tokenVehDepot;
	}

	public String getTokenVehDept() {
		return tokenVehDept;
	}

	public void setTokenVehDept(String tokenVehDept) {
		this.tokenVehDept = tokenVehDept;
	}

	public String getTokenPsgBureau() {
		return tokenPsgBureau;
	}

	public void setTokenPsgBureau(String tokenPsgBureau) {
		this.tokenPsgBureau = tokenPsgBureau;
	}

	public String getTokenPsgDept() {
		return tokenPsgDept;
	}

	public void setTokenPsgDept(String tokenPsgDept) {
		this.tokenPsgDept = tokenPsgDept;
	}

	public String getCrhType() {
		return crhType;
	}

	public void setCrhType(String crhType) {
		this.crhType = crhType;
	}

	public String getCrossDate() {
		return crossDate;
	}

	public void setCrossDate(String crossDate) {
		this.crossDate = crossDate;
	}

	public String getCreatReason() {
		return creatReason;
	}

	public void setCreatReason(String creatReason) {
		this.creatReason = creatReason;
	}

	public int getPostId() {
		return postId;
	}

	public void setPostId(int postId) {
		this.postId = postId;
	}

	public String getPostName() {
		return postName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}
}
