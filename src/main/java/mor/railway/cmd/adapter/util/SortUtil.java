/*
 * Sorts plan trains in place by start time, ascending, and returns the same list instance.
 */
package mor.railway.cmd.adapter.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mor.railway.cmd.adapter.model.PlanTrain;

public class SortUtil {
    
    /**
     * 按计划开始时间排序，开始时间为空的排在最后
     * 
     * @param trainList
     */
    public static List<PlanTrain> sortPlanTrainAsStartTime(List<PlanTrain> trainList) {
        Collections.sort(trainList, new Comparator<PlanTrain>() {
            @Override
            public int compare(PlanTrain o1, PlanTrain o2) {
                try {
                    // When both start times are present, their natural ordering decides.
                    if (o1.getStartTime() != null && o2.getStartTime() != null) {
                        return o1.getStartTime()
                                .compareTo(o2.getStartTime());
                    } else {
                        // A null start time ranks after any non-null one, and two nulls are equal,
                        // so trains without a time collect at the end.
                        if (o1.getStartTime() == null) {
                            return o2.getStartTime() == null ? 0 : 1;
                        } else {
                            return -1;
                        }
                    }
                } catch (Exception ex) {
                    return 0;
                }
            }
        });
        return trainList;
    }
}
