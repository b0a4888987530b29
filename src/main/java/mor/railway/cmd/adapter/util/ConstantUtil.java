/*
 * Command type and name constants, plus conversions between a command's date rule and its dates.
 * getSelectedDateList expands a CmdInfoModel's rule into Dates, and getSelectedDateStrList formats
 * them as yyyy年MM月dd日. getSelectedDateStrListToString produces the shortened text that the 择日
 * branch parses back.
 */
package mor.railway.cmd.adapter.util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mor.railway.cmd.adapter.model.CmdInfoModel;

public class ConstantUtil {

	public static final String GT_PLAN_CMD_TYPE = "高铁计划命令";

	public static final String GT_PLAN_CMD_NAME = "高铁日计划命令";

	public static final String JY_PLAN_CMD_TYPE = "既有线计划命令";

	public static final String JY_PLAN_CMD_NAME = "既有线日计划命令";

	/**
	 * When a query's cmdType equals this, CmdDataFactory adds no type filter.
	 */
	public static final String ALL_CMD_NAME = "全部命令";

	public static final String GT_ADD_CMD_NAME = "高铁加开命令";

	/**
	 * 按命令规则（每日、隔日、择日）计算命令适用的日期
	 * @param model
	 * @return
	 */
	public static List<Date> getSelectedDateList(CmdInfoModel model) {
		List<Date> dateList = new ArrayList<Date>();
		if ("择日".equals(model.getRule())) {
			// 择日: "2014年09月08日,09日,10月01日", a date without its year or month takes them
			// from the date before it.
			String preDate = "";
			for (String date : model.getSelectedDate() == null ? new String[0] : model.getSelectedDate().split(",")) {
				date = date.trim();
				if (date.length() > 0) {
					// Overwrites the tail of the previous full date with this entry. After
					// 2014年09月08日, '09日' keeps the first 8 characters and gives 2014年09月09日, and
					// '10月01日' keeps 5 and gives 2014年10月01日. The first entry must be a full date,
					// because preDate starts empty.
					preDate = preDate.substring(0, Math.max(0, preDate.length() - date.length())) + date;
					try {
						dateList.add(StringAndTimeUtil.yearMonthDayFullSdf.parse(preDate));
					} catch (ParseException e) {
						// Any entry that still does not form a full date aborts the whole list.
						throw new IllegalArgumentException(e);
					}
				}
			}
			return dateList;
		}
		// 隔日 every second day, otherwise every day, from the start to the end day included
		int step = "隔日".equals(model.getRule()) ? 2 : 1;
		// Days are compared as yyyy-MM-dd text, so times of day do not matter. A start of 09-08
		// and an end of 09-12 under 隔日 give 08, 10 and 12; an end before the start gives an empty
		// list.
		String endDate = StringAndTimeUtil.yearMonthDaySdf.format(model.getEndDate());
		Calendar cal = Calendar.getInstance();
		cal.setTime(model.getStartDate());
		while (StringAndTimeUtil.yearMonthDaySdf.format(cal.getTime()).compareTo(endDate) <= 0) {
			// Each Date keeps the start date's time of day.
			dateList.add(cal.getTime());
			cal.add(Calendar.DATE, step);
		}
		return dateList;
	}

	public static List<String> getSelectedDateStrList(CmdInfoModel model) {
		List<String> dateStrList = new ArrayList<String>();
		for (Date date : getSelectedDateList(model)) {
			dateStrList.add(StringAndTimeUtil.yearMonthDayFullSdf.format(date));
		}
		return dateStrList;
	}

	/**
	 * 把yyyy年MM月dd日的日期列表拼成择日文本，与前一日期同年省略年，同年同月省略年月
	 * @param dateStrList
	 * @return
	 */
	public static String getSelectedDateStrListToString(List<String> dateStrList) {
		StringBuilder sb = new StringBuilder();
		String preDate = "";
		for (String date : dateStrList) {
			// "yyyy年" is 5 characters and "yyyy年MM月" 8
			int same = date.regionMatches(0, preDate, 0, 8) ? 8 : date.regionMatches(0, preDate, 0, 5) ? 5 : 0;
			// For 2014年09月08日, 2014年09月09日, 2014年10月01日 and 2015年01月01日 this writes
			// 2014年09月08日,09日,10月01日,2015年01月01日. On the first entry, preDate is empty and nothing
			// matches.
			sb.append(sb.length() > 0 ? "," : "").append(date.substring(same));
			preDate = date;
		}
		return sb.toString();
	}
}
