/*
 * Formats seven dates at growing offsets from today and prints the single string that ConstantUtil
 * builds from that list, then prints a random UUID that is unrelated to the dates.
 */
package mor.railway.cmd.adapter.test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import mor.railway.cmd.adapter.util.ConstantUtil;
import mor.railway.cmd.adapter.util.StringAndTimeUtil;

public class SelectedDateToStringTest {
    public static void main(String[] args) {
        List<String> list = new ArrayList<String>();
        Calendar cal = Calendar.getInstance();
        list.add(StringAndTimeUtil.yearMonthDayFullSdf.format(cal.getTime()));
        // The offsets add up, so the list holds today and the days three, four, five, ten, thirty
        // and fifty days after it.
        cal.add(Calendar.DATE, 3);
        list.add(StringAndTimeUtil.yearMonthDayFullSdf.format(cal.getTime()));
        cal.add(Calendar.DATE, 1);
        list.add(StringAndTimeUtil.yearMonthDayFullSdf.format(cal.getTime()));
        cal.add(Calendar.DATE, 1);
        list.add(StringAndTimeUtil.yearMonthDayFullSdf.format(cal.getTime()));
        cal.add(Calendar.DATE, 5);
        list.add(StringAndTimeUtil.yearMonthDayFullSdf.format(cal.getTime()));
        cal.add(Calendar.DATE, 20);
        list.add(StringAndTimeUtil.yearMonthDayFullSdf.format(cal.getTime()));
        cal.add(Calendar.DATE, 20);
        list.add(StringAndTimeUtil.yearMonthDayFullSdf.format(cal.getTime()));
        System.out.println(ConstantUtil.getSelectedDateStrListToString(list));
        // The UUID is generated and printed on its own and is not passed to anything else.
        UUID uid = UUID.randomUUID();
        System.out.println(uid.toString());
    }
}
