/*
 * Shared date patterns and a same-day check.
 */
package mor.railway.cmd.adapter.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringAndTimeUtil {

	public static final SimpleDateFormat yearMonthDaySdf = new SimpleDateFormat("yyyy-MM-dd");

	public static final SimpleDateFormat yearMonthDayFullSdf = new SimpleDateFormat("yyyy年MM月dd日");

	/**
	 * SSS is milliseconds, three digits, which matches ff3 in CmdDataFactory's to_timestamp
	 * pattern; for example 20140908153005123.
	 */
	public static final SimpleDateFormat yearMonthDayHourMinuteSecondMicroSecondSdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

	/**
	 * 起止时间是否都在运行日当天
	 * @param startDate
	 * @param targetDate
	 * @param runDate
	 * @return
	 */
	public static boolean isStartAndTargetDateInRunDate(Date startDate, Date targetDate, Date runDate) {
		// Compares calendar days only, so 00:00 and 23:59 on the run date both count.
		String runDateStr = yearMonthDaySdf.format(runDate);
		return runDateStr.equals(yearMonthDaySdf.format(startDate)) && runDateStr.equals(yearMonthDaySdf.format(targetDate));
	}
}
