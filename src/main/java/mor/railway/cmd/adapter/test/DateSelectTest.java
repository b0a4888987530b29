/*
 * Builds a query model of the auto-added command type with a rule and a selected-date text, then
 * prints the dates that ConstantUtil derives from it, first as Date values and then as strings.
 */
package mor.railway.cmd.adapter.test;

import java.util.Calendar;
import java.util.Date;

import mor.railway.cmd.adapter.model.CmdInfoModel;
import mor.railway.cmd.adapter.util.ConstantUtil;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

/**
 * 测试广铁规则对自动加开命令日期的计算
 * 
 */
public class DateSelectTest {
    public static void main(String[] args) {
        Calendar cal = Calendar.getInstance();
        // The window runs from fifty days ago to tomorrow, because the second shift of +51 is
        // applied on top of the -50.
        cal.add(Calendar.DATE, -50);
        Date startDate = cal.getTime();
        cal.add(Calendar.DATE, 51);
        Date endDate = cal.getTime();
        CmdInfoModel model = new CmdInfoModel();
        model.setStartDate(startDate);
        model.setEndDate(endDate);
        model.setCmdType(ConstantUtil.GT_ADD_CMD_NAME);
        // The rule and the selected-date text are what ConstantUtil parses, limited to the start
        // and end window set above.
        model.setRule("隔日");
        model.setSelectedDate("2014年09月08日,09日");
        System.out.println("日期格式");
        for (Date date : ConstantUtil.getSelectedDateList(model)) {
            System.out.println(StringAndTimeUtil.yearMonthDayFullSdf.format(date));
        }
        System.out.println("字符串格式");
        for (String dateStr : ConstantUtil.getSelectedDateStrList(model)) {
            System.out.println(dateStr);
        }
    }
}
