/*
 * Turns a bureau's plan trains into stored high-speed cross records. loadHighlineData switches the
 * shared DbUtilDdml connection to the bureau and loads its plan trains. For each train whose cross
 * is not yet built and which passes findCompareModelByBureauAndRunDate, it reads the plan cross
 * and collects and sorts its chain of trains. It then stores one HighlineCross plus one
 * HighlineCrossTrain per train. deleteHighlineDataByRundateAndBureauCode also switches the
 * connection before deleting. Both methods leave the shared connection on that bureau for any
 * later DbUtilDdml work.
 */
package mor.railway.cmd.adapter.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import mor.railway.cmd.adapter.dao.PlanDataFactory;
import mor.railway.cmd.adapter.model.HighlineCross;
import mor.railway.cmd.adapter.model.HighlineCrossTrain;
import mor.railway.cmd.adapter.model.PlanCross;
import mor.railway.cmd.adapter.model.PlanTrain;
import mor.railway.cmd.adapter.service.IHighLinePlanGeneratorService;
import mor.railway.cmd.adapter.util.DbUtilDdml;
import mor.railway.cmd.adapter.util.SortUtil;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

/**
 * Lazily created singleton that builds a bureau's high-speed crosses for one run date.
 */
public class HighLinePlanGeneratorService implements IHighLinePlanGeneratorService {

	private static HighLinePlanGeneratorService instance;

	private HighLinePlanGeneratorService() {
	}

	public static HighLinePlanGeneratorService getInstance() {
		if (instance == null) {
			instance = new HighLinePlanGeneratorService();
		}
		return instance;
	}

	/**
	 * Deletes by the date as yyyy-MM-dd text. init runs first so the delete reaches this bureau's
	 * database, and the connection stays switched afterwards.
	 */
	public void deleteHighlineDataByRundateAndBureauCode(Date runDate, String bureauCode) {
		DbUtilDdml.getInstance().init(bureauCode);
		PlanDataFactory.getInstance().deleteHighlineCrossDataByRundate(StringAndTimeUtil.yearMonthDaySdf.format(runDate), bureauCode);
	}

	/**
	 * Returns only the crosses whose header insert returned non-null; a cross is still returned
	 * when some of its train inserts fail.
	 */
	@Override
	public List<HighlineCross> loadHighlineData(String bureauName, String bureauCode, Date runDate) {
		DbUtilDdml.getInstance().init(bureauCode);
		PlanDataFactory factory = PlanDataFactory.getInstance();
		List<HighlineCross> crossList = new ArrayList<HighlineCross>();
		// Plan cross IDs already built in this call. An ID is added only after its header insert
		// succeeds, so a cross skipped or failed here is tried again from a later train of the
		// same cross.
		Set<String> doneCrossIds = new HashSet<String>();
		List<PlanTrain> planTrainList = factory.findPlanTrainListByBureauAndRunDate(bureauName, runDate);

		for (PlanTrain train : planTrainList) {
			// The set check comes first, so the compare lookup runs only for crosses not yet
			// built. A null result skips this train but not its cross, which a later train may
			// still build.
			if (doneCrossIds.contains(train.getPlanCrossId())
					|| factory.findCompareModelByBureauAndRunDate(bureauName, runDate, train) == null) {
				continue;
			}
			PlanCross planCross = factory.findPlanCrossByPlanCrossId(train.getPlanCrossId());
			if (planCross == null) {
				continue;
			}
			// the cross name lists its train numbers in train_sort order, e.g. G1-G2
			String[] trainNbrs = planCross.getCrossName().split("-");
			// Looks for the first train in the loaded list before asking the database relative to
			// the current train; if neither finds it, this train is skipped and the cross is left
			// for a later one.
			PlanTrain firstTrain = PlanDataFactory.searchPlanTrainFromList(trainNbrs[0], 1, planTrainList);
			if (firstTrain == null) {
				firstTrain = PlanDataFactory.searchPrePlanTrainFromDB(trainNbrs[0], 1, train);
			}
			if (firstTrain == null) {
				continue;
			}
			List<PlanTrain> crossTrains = new ArrayList<PlanTrain>();
			// Follows successors from the first train until none is found or as many trains as the
			// name lists are collected, so G1-G2 gives at most two. The chain always holds at
			// least firstTrain, so the get below has an element to read.
			for (PlanTrain next = firstTrain; next != null && crossTrains.size() < trainNbrs.length;
					next = PlanDataFactory.searchNextPlanTrain(next, planTrainList)) {
				crossTrains.add(next);
			}
			// After this sort, index 0 and the last index supply the cross's start and end dates
			// and stations below.
			SortUtil.sortPlanTrainAsStartTime(crossTrains);
			PlanTrain lastTrain = crossTrains.get(crossTrains.size() - 1);

			HighlineCross cross = new HighlineCross();
			// A fresh random ID per cross, which the train rows below point to.
			cross.setHighlineCrossId(UUID.randomUUID().toString());
			cross.setPlanCrossId(train.getPlanCrossId());
			cross.setBaseCrossId(planCross.getBaseCrossId());
			cross.setCrossName(planCross.getCrossName());
			cross.setSpareFlag(planCross.getSpareFlag());
			cross.setRelevantBureau(planCross.getRelevantBureau());
			cross.setThroughLine(planCross.getThroughLine());
			cross.setTokenVehBureau(planCross.getTokenVehBureau());
			cross.setTokenVehDepot(planCross.getTokenVehDepot());
			cross.setTokenVehDept(planCross.getTokenVehDept());
			cross.setTokenPsgBureau(planCross.getTokenPsgBureau());
			cross.setTokenPsgDept(planCross.getTokenPsgDept());
			cross.setCrhType(planCross.getCrhType());
			cross.setPostId(planCross.getPostId());
			cross.setPostName(planCross.getPostName());
			cross.setCrossBureau(bureauCode);
			// The requested run date, while the start and end dates below come from the trains.
			cross.setCrossDate(StringAndTimeUtil.yearMonthDaySdf.format(runDate));
			cross.setCrossStartDate(crossTrains.get(0).getRunDate());
			cross.setCrossEndDate(lastTrain.getRunDate());
			cross.setCrossStartStn(crossTrains.get(0).getStartStn());
			cross.setCrossEndStn(lastTrain.getEndStn());
			// Command info before telegram info for each train, with commas only between entries:
			// command 'A' on the first train and telegram 'B' on the second give 'A,B'.
			StringBuilder reason = new StringBuilder();
			for (PlanTrain crossTrain : crossTrains) {
				for (String shortInfo : new String[] {crossTrain.getCmdShortinfo(), crossTrain.getTelShortinfo()}) {
					if (shortInfo != null && !shortInfo.equals("")) {
						reason.append(reason.length() > 0 ? "," : "").append(shortInfo);
					}
				}
			}
			cross.setCreatReason(reason.toString());
			// When the header insert returns null, no train rows are written and the cross is
			// neither marked done nor returned.
			if (factory.insertHighlineCross(cross) == null) {
				continue;
			}

			for (PlanTrain crossTrain : crossTrains) {
				HighlineCrossTrain highlineTrain = new HighlineCrossTrain();
				highlineTrain.setHighlineTrainId(UUID.randomUUID().toString());
				highlineTrain.setHighlineCrossId(cross.getHighlineCrossId());
				highlineTrain.setPlanTrainId(crossTrain.getPlanTrainId());
				highlineTrain.setTrainSort(crossTrain.getTrainSort());
				highlineTrain.setTrainNbr(crossTrain.getTrainNbr());
				highlineTrain.setRunDate(crossTrain.getRunDate());
				// The result is not checked, so the loop writes every train regardless of earlier
				// outcomes.
				factory.insertHighlineCrossTrain(highlineTrain);
			}
			doneCrossIds.add(train.getPlanCrossId());
			crossList.add(cross);
		}
		return crossList;
	}
}
