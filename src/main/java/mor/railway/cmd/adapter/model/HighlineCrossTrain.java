/*
 * Bean that links one plan train to a generated HighlineCross. The generator writes one per train
 * of the cross: its own UUID, the cross's UUID, and the plan train's ID, sort number, train number
 * and run date. It then stores each with PlanDataFactory.insertHighlineCrossTrain.
 */
package mor.railway.cmd.adapter.model;

public class HighlineCrossTrain {

	private String highlineTrainId;
	/**
	 * The owning cross's UUID, not its plan cross ID.
	 */
	private String highlineCrossId;
	private String planTrainId;
	/**
	 * Integer, so a train without a sort value stays null rather than 0.
	 */
	private Integer trainSort;
	private String trainNbr;
	private String runDate;

	public String getHighlineTrainId() {
		return highlineTrainId;
	}

	public void setHighlineTrainId(String highlineTrainId) {
		this.highlineTrainId = highlineTrainId;
	}

	public String getHighlineCrossId() {
		return highlineCrossId;
	}

	public void setHighlineCrossId(String highlineCrossId) {
		this.highlineCrossId = highlineCrossId;
	}

	public String getPlanTrainId() {
		return planTrainId;
	}

	public void setPlanTrainId(String planTrainId) {
		this.planTrainId = planTrainId;
	}

	public Integer getTrainSort() {
		return trainSort;
	}

	public void setTrainSort(Integer trainSort) {
		this.trainSort = trainSort;
	}

	public String getTrainNbr() {
		return trainNbr;
	}

	public void setTrainNbr(String trainNbr) {
		this.trainNbr = trainNbr;
	}

	public String getRunDate() {
		return runDate;
	}

	public void setRunDate(String runDate) {
		this.runDate = runDate;
	}
}
