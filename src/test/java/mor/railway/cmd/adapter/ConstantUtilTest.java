/*
 * Checks how ConstantUtil turns a CmdInfoModel's rule, date range and selected-date text into
 * lists of dates, and how such a list is joined into compact text. The model helper parses both
 * range ends with yearMonthDayFullSdf, so every date string here uses that full year-month-day
 * form.
 */
package mor.railway.cmd.adapter;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import mor.railway.cmd.adapter.model.CmdInfoModel;
import mor.railway.cmd.adapter.util.ConstantUtil;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

public class ConstantUtilTest {

	private CmdInfoModel model(String rule, String start, String end, String selectedDate) throws Exception {
		CmdInfoModel model = new CmdInfoModel();
		model.setRule(rule);
		model.setStartDate(StringAndTimeUtil.yearMonthDayFullSdf.parse(start));
		model.setEndDate(StringAndTimeUtil.yearMonthDayFullSdf.parse(end));
		model.setSelectedDate(selectedDate);
		return model;
	}

	@Test
	public void everyOtherDayAndDailyIncludeTheEndDay() throws Exception {
		// Stepping two days from 09月29日 gives 29日, 10月01日 and 10月03日, so the end day is included
		// when a step lands on it.
		CmdInfoModel model = model("隔日", "2014年09月29日", "2014年10月03日", "");
		assertEquals(Arrays.asList("2014年09月29日", "2014年10月01日", "2014年10月03日"), ConstantUtil.getSelectedDateStrList(model));
		assertEquals(3, ConstantUtil.getSelectedDateList(model).size());
		// Every day from 29日 through 03日 gives 29, 30, 01, 02 and 03, which is five dates.
		assertEquals(5, ConstantUtil.getSelectedDateStrList(model("每日", "2014年09月29日", "2014年10月03日", "")).size());
	}

	@Test
	public void joinsDatesIntoCompactText() {
		// A year or month equal to the previous entry's is dropped: 09日 keeps only the day, 10月01日
		// drops the year, and 2015 starts with the full form again.
		assertEquals("2014年09月08日,09日,10月01日,2015年01月02日", ConstantUtil.getSelectedDateStrListToString(
				Arrays.asList("2014年09月08日", "2014年09月09日", "2014年10月01日", "2015年01月02日")));
		// An empty list joins to an empty string rather than failing.
		assertEquals("", ConstantUtil.getSelectedDateStrListToString(Arrays.<String>asList()));
	}

	@Test
	public void chosenDaysReadBackTheJoinedText() throws Exception {
		List<String> dates = Arrays.asList("2014年12月30日", "2014年12月31日", "2015年01月01日", "2015年02月01日", "2015年02月03日");
		String text = ConstantUtil.getSelectedDateStrListToString(dates);
		// The range covers a single day, yet five dates come back, so under "择日" the list is read
		// from the joined text and not from the range.
		assertEquals(dates, ConstantUtil.getSelectedDateStrList(model("择日", "2014年01月01日", "2014年01月01日", text)));
		// Empty selected text yields an empty list.
		assertTrue(ConstantUtil.getSelectedDateList(model("择日", "2014年01月01日", "2014年01月01日", "")).isEmpty());
	}
}
