/*
 * Bean for a plan cross as read by PlanDataFactory.findPlanCrossByPlanCrossId.
 * HighLinePlanGeneratorService copies every field except crossName's parsing unchanged into a
 * HighlineCross. crossName is also split on '-' to find the cross's train numbers, and their count
 * limits how many trains the generator follows.
 */
package mor.railway.cmd.adapter.model;

public class PlanCross {

	private String baseCrossId;
	/**
	 * Read as train numbers joined by '-': the first part locates the first train, and the number
	 * of parts caps the chain length. A name with no '-' gives one part and so a one-train cross.
	 */
	private String crossName;
	private String spareFlag;
	private String relevantBureau;
	private String throughLine;
	private String tokenVehBureau;
	private String tokenVehDept;
	private String tokenVehDepot;
	private String tokenPsgBureau;
	private String tokenPsgDept;
	private String crhType;
	/**
	 * int, so a missing post reads as 0 and is copied as 0.
	 */
	private int postId;
	private String postName;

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

	public String getTokenVehDept() {
		return tokenVehDept;
	}

	public void setTokenVehDept(String tokenVehDept) {
		this.tokenVehDept = tokenVehDept;
	}

	public String getTokenVehDepot() {
		return tokenVehDepot;
	}

	public void setTokenVehDepot(String tokenVehDepot) {
		this.tokenVehDepot = tokenVehDepot;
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
