/*
 * Bean for a bureau with an earliest arrival and a latest departure date;
 * HighLinePlanGeneratorService only checks whether
 * PlanDataFactory.findCompareModelByBureauAndRunDate returns one or null.
 */
package mor.railway.cmd.adapter.model;

import java.util.Date;

public class CompareModel {

	private String bureau;
	private Date minArriveDate;
	private Date maxDepartDate;

	public void setBureau(String bureau) {
		this.bureau = bureau;
	}

	public Date getMinArriveDate() {
		return minArriveDate;
	}

	public void setMinArriveDate(Date minArriveDate) {
		this.minArriveDate = minArriveDate;
	}

	public Date getMaxDepartDate() {
		return maxDepartDate;
	}

	public void setMaxDepartDate(Date maxDepartDate) {
		this.maxDepartDate = maxDepartDate;
	}
}
