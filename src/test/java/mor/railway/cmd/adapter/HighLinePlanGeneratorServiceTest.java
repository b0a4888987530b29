/*
 * Exercises the high-line plan load against the database reached through the DbUtilDdml singleton,
 * using bureau "P" and tomorrow's date. The service is run twice, each time after deleting that
 * date's data, and row counts then check that a rerun replaces crosses instead of adding more.
 * Other tests check that PlanDataFactory returns null when an insert fails, that the bureau
 * name-to-code map is built once, and rules the load relies on: the run-date window, ordering by
 * start time and the search for a preceding train. Results depend on the rows held in the database
 * for bureau "P".
 */
package mor.railway.cmd.adapter;

import static org.junit.Assert.*;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

import mor.railway.cmd.adapter.dao.PlanDataFactory;
import mor.railway.cmd.adapter.model.HighlineCross;
import mor.railway.cmd.adapter.model.HighlineCrossTrain;
import mor.railway.cmd.adapter.model.PlanTrain;
import mor.railway.cmd.adapter.service.impl.HighLinePlanGeneratorService;
import mor.railway.cmd.adapter.util.DbUtilDdml;
import mor.railway.cmd.adapter.util.SortUtil;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

public class HighLinePlanGeneratorServiceTest {

	/**
	 * Only the day and hour are set, so minutes and seconds keep the current clock values.
	 */
	private Date tomorrow(int hour) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		return cal.getTime();
	}

	/**
	 * Reads the single count column of a query that takes one parameter.
	 */
	private int count(String sql, String runDate) throws Exception {
		ResultSet rs = DbUtilDdml.getInstance().executeQuery(sql, runDate);
		rs.next();
		int count = rs.getInt(1);
		rs.close();
		// Releases the statement held by the shared DbUtilDdml instance so the next query runs on
		// a fresh one.
		DbUtilDdml.getInstance().clossPrepareStatement();
		return count;
	}

	@Test
	public void loadsTomorrowsCrossesAndReplacesThemOnASecondRun() throws Exception {
		Date runDate = tomorrow(10);
		HighLinePlanGeneratorService service = HighLinePlanGeneratorService.getInstance();
		// Each pass deletes first, so the second pass shows a reload gives the same two crosses,
		// and the counts below confirm no rows were doubled.
		for (int run = 0; run < 2; run++) {
			service.deleteHighlineDataByRundateAndBureauCode(runDate, "P");
			List<String> names = new ArrayList<String>();
			for (HighlineCross cross : service.loadHighlineData("京", "P", runDate)) {
				names.add(cross.getCrossName());
			}
			assertEquals(Arrays.asList("G1-G2", "G3-G4"), names);
		}
		// cross_date is matched using the yearMonthDaySdf form of the run date.
		String crossDate = StringAndTimeUtil.yearMonthDaySdf.format(runDate);
		assertEquals(2, count("select count(*) from highline_cross where cross_bureau = 'P' and cross_date = ?", crossDate));
		// Four train rows, two for each of the two crosses.
		assertEquals(4, count("select count(*) from highline_cross_train t, highline_cross c where t.highline_cross_id = c.highline_cross_id "
				+ "and c.cross_bureau = 'P' and c.cross_date = ?", crossDate));
		// G3-G4 has no post relation: its post name stays SQL NULL
		assertEquals(1, count("select count(*) from highline_cross where cross_name = 'G3-G4' and post_name is null and cross_date = ?", crossDate));
	}

	@Test
	public void aFailedInsertIsNotReportedAsSaved() {
		// Binds the connection to bureau "P" before any factory call.
		DbUtilDdml.getInstance().init("P");
		// An empty cross cannot be stored, and null is returned instead of the object.
		assertNull(PlanDataFactory.getInstance().insertHighlineCross(new HighlineCross()));
		HighlineCrossTrain orphan = new HighlineCrossTrain();
		orphan.setHighlineTrainId(UUID.randomUUID().toString());
		// This cross id points to no stored cross, so the insert fails.
		orphan.setHighlineCrossId("no such cross");
		assertNull(PlanDataFactory.getInstance().insertHighlineCrossTrain(orphan));
	}

	@Test
	public void mapsBureauNamesToCodesOnce() {
		assertEquals("P", PlanDataFactory.getLjzdMap().get("京"));
		// Repeated calls return the same map instance.
		assertSame(PlanDataFactory.getLjzdMap(), PlanDataFactory.getLjzdMap());
	}

	@Test
	public void rulesOfTheLoad() {
		assertTrue(StringAndTimeUtil.isStartAndTargetDateInRunDate(tomorrow(0), tomorrow(23), tomorrow(12)));
		Calendar afterMidnight = Calendar.getInstance();
		afterMidnight.setTime(tomorrow(0));
		afterMidnight.add(Calendar.DATE, 1);
		// Noon falls before a 23:00 start, and the window ends on the next day, so the check is
		// false.
		assertFalse(StringAndTimeUtil.isStartAndTargetDateInRunDate(tomorrow(23), afterMidnight.getTime(), tomorrow(12)));

		PlanTrain noTime = new PlanTrain();
		PlanTrain late = new PlanTrain();
		late.setStartTime(tomorrow(20));
		PlanTrain early = new PlanTrain();
		early.setStartTime(tomorrow(8));
		// Sorted by ascending start time (08:00 before 20:00), with the train that has no start
		// time placed last.
		assertEquals(Arrays.asList(early, late, noTime), SortUtil.sortPlanTrainAsStartTime(new ArrayList<PlanTrain>(Arrays.asList(noTime, late, early))));

		DbUtilDdml.getInstance().init("P");
		PlanTrain g4 = PlanDataFactory.getInstance().findPlanTrainListByPlanTrainId("T4");
		// Searching back from T4 for "G3" finds T3.
		assertEquals("T3", PlanDataFactory.searchPrePlanTrainFromDB("G3", 1, g4).getPlanTrainId());
		// Searching back from T4 for "G1" finds no train.
		assertNull(PlanDataFactory.searchPrePlanTrainFromDB("G1", 1, g4));
	}
}
