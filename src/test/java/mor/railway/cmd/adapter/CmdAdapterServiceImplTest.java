/*
 * Integration tests for the command service against bureau P's database. They expect fixed items
 * 41450 to 41453 and add new commands on each run. listP selects the bureau through initilize and
 * queries the range from yesterday to nine days ahead; itemIds reduces the results to item IDs.
 */
package mor.railway.cmd.adapter;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import mor.railway.cmd.adapter.model.CmdInfoModel;
import mor.railway.cmd.adapter.service.ICmdAdapterService;
import mor.railway.cmd.adapter.service.impl.CmdAdapterServiceImpl;
import mor.railway.cmd.adapter.util.ConstantUtil;
import mor.railway.cmd.adapter.util.DbUtilDdml;

public class CmdAdapterServiceImplTest {

	private final ICmdAdapterService service = CmdAdapterServiceImpl.getInstance();

	private List<CmdInfoModel> listP(String cmdType) {
		Calendar cal = Calendar.getInstance();
		// Start is yesterday; adding 10 then puts the end nine days after today.
		cal.add(Calendar.DATE, -1);
		CmdInfoModel paraModel = new CmdInfoModel();
		paraModel.setStartDate(cal.getTime());
		cal.add(Calendar.DATE, 10);
		paraModel.setEndDate(cal.getTime());
		paraModel.setCmdType(cmdType);
		service.initilize("P");
		return service.findCmdInfoModelListByDateAndBureau(paraModel);
	}

	private List<Integer> itemIds(List<CmdInfoModel> list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CmdInfoModel model : list) {
			ids.add(model.getCmdTxtMlItemId());
		}
		return ids;
	}

	@Test
	public void findsItemContentAndReleasePeopleOrNull() {
		CmdInfoModel model = service.findCmdInfoModelByBureauAndItemId("P", "41450");
		assertEquals("王五", model.getCmdReleasePeople());
		assertEquals("京沪高铁G1次、G2次按图开行。", model.getLargeContent());
		assertTrue(service.findCmdInfoModelByBureauAndItemId("P", "41451").isImportCmdFlag());
		// An item ID with no row must give null, not an empty model.
		assertNull(service.findCmdInfoModelByBureauAndItemId("P", "999"));
	}

	@Test
	public void listsBureauItemsOfTheAskedType() {
		List<Integer> all = itemIds(listP(ConstantUtil.ALL_CMD_NAME));
		assertTrue(all.containsAll(Arrays.asList(41450, 41451, 41452)));
		assertFalse(all.contains(41453));
		List<CmdInfoModel> added = listP(ConstantUtil.GT_ADD_CMD_NAME);
		assertEquals(Arrays.asList(41452), itemIds(added));
		assertEquals("G9", added.get(0).getTrainNbr());
		assertEquals("1002", added.get(0).getCmdNbrBureau());
	}

	@Test
	public void buildPlanCmdStoresContentInItemsOf2000() {
		StringBuilder content = new StringBuilder();
		// Appends 7-character chunks until the length reaches 4500, giving 4501. In items of 2000
		// characters that is three items, with the last holding the text from index 4000 onward.
		while (content.length() < 4500) {
			content.append("京沪高铁日计划");
		}
		int before = listP(ConstantUtil.GT_PLAN_CMD_NAME).size();
		String liushuihao = service.buildPlanCmd(Arrays.asList(content.toString()), DbUtilDdml.getPlanCmdPostName("P"), "张三");
		assertTrue(liushuihao.endsWith("-张三"));
		List<CmdInfoModel> after = listP(ConstantUtil.GT_PLAN_CMD_NAME);
		assertEquals(before + 3, after.size());
		// Takes the last listed item as the new command's last item, relying on the list order.
		String lastItemId = String.valueOf(after.get(after.size() - 1).getCmdTxtMlItemId());
		assertEquals(content.substring(4000), service.findCmdInfoModelByBureauAndItemId("P", lastItemId).getLargeContent());
	}

	@Test
	public void buildOrdinaryPlanCmdStoresJyCommand() {
		int before = listP(ConstantUtil.JY_PLAN_CMD_NAME).size();
		// A single short content line is expected to add exactly one item.
		assertNotNull(service.buildOrdinaryPlanCmd(Arrays.asList("既有线日计划"), DbUtilDdml.getPlanCmdPostName("P"), "张三"));
		assertEquals(before + 1, listP(ConstantUtil.JY_PLAN_CMD_NAME).size());
	}
}
