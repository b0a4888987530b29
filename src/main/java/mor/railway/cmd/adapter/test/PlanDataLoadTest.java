/*
 * Reloads tomorrow's high-speed crossing plan for one bureau. It first deletes stored data for
 * that run date and bureau code, then loads and stores fresh data by bureau name and code. Finally
 * it prints the count and names of the loaded crossings, with start and end timestamps around the
 * run.
 */
package mor.railway.cmd.adapter.test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mor.railway.cmd.adapter.model.HighlineCross;
import mor.railway.cmd.adapter.service.impl.HighLinePlanGeneratorService;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

/**
 * 模拟定时器加载高铁交路计划数据
 * 
 * 
 */
public class PlanDataLoadTest {
    public static void main(String[] args) {
        // This null is replaced before first use by tomorrow's date, computed below.
        Date runDate = null;
        String bureauName = "京";
        String bureauCode = "P";
        
        System.out.println("start="
                + StringAndTimeUtil.yearMonthDayHourMinuteSecondMicroSecondSdf.format(new Date()));
        
        Calendar cal = Calendar.getInstance();
        // The run date is one day after now, and the same value is passed to both the delete and
        // the load, so they act on one date.
        cal.add(Calendar.DATE, 1);
        runDate = cal.getTime();
        
        // 1.先删除数据
        HighLinePlanGeneratorService.getInstance()
                .deleteHighlineDataByRundateAndBureauCode(runDate, bureauCode);
        
        // 2.加载并入库日计划数据
        List<HighlineCross> highlineData = HighLinePlanGeneratorService.getInstance()
                .loadHighlineData(bureauName, bureauCode, runDate);
        
        System.out.println("加载日期= "
                + StringAndTimeUtil.yearMonthDayFullSdf.format(runDate)
                + ",交路个数=" + highlineData.size() + ", 加载成功交路如下：");
        
        // Only crossings returned by the load are listed, so the count printed above equals the
        // number of names.
        for (HighlineCross cross : highlineData) {
            System.out.println(cross.getCrossName());
        }
        
        System.out.println("end="
                + StringAndTimeUtil.yearMonthDayHourMinuteSecondMicroSecondSdf.format(new Date()));
    }
}
