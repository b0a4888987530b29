/*
 * Initialises the adapter service for one bureau, queries all command types over a date window
 * around today, and prints one line per returned model followed by the total count. The query
 * model carries the type, window and bureau as parameters.
 */
package mor.railway.cmd.adapter.test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mor.railway.cmd.adapter.model.CmdInfoModel;
import mor.railway.cmd.adapter.service.ICmdAdapterService;
import mor.railway.cmd.adapter.service.impl.CmdAdapterServiceImpl;
import mor.railway.cmd.adapter.util.ConstantUtil;

/**
 * 查询ＣＭＤ命令
 * 
 * 
 */
public class CmdSearchAndGenaratDataTest {
    public static void main(String[] args) {
        Calendar cal = Calendar.getInstance();
        // The calendar moves back one day and then forward ten from there, so the start is
        // yesterday and the end is nine days after today.
        cal.add(Calendar.DATE, -1);
        Date startDate = cal.getTime();
        cal.add(Calendar.DATE, 10);
        Date endDate = cal.getTime();
        String bureuaCode = "P";
        ICmdAdapterService service = CmdAdapterServiceImpl.getInstance();
        // The service is initialised for the bureau before the list query runs on it.
        service.initilize(bureuaCode);
        
        CmdInfoModel paraModel = new CmdInfoModel();
        paraModel.setCmdType(ConstantUtil.ALL_CMD_NAME);
        paraModel.setStartDate(startDate);
        paraModel.setEndDate(endDate);
        paraModel.setCmdBureau(bureuaCode);
        
        List<CmdInfoModel> list = service.findCmdInfoModelListByDateAndBureau(paraModel);
        System.out.println("主表ID--子表ID--命令号--车次--发令人");
        // Each line prints six fields, including the import flag, while the header above names
        // five.
        for (CmdInfoModel model : list) {
            System.out.println(model.getCmdTxtMlId() + "--"
                    + model.getCmdTxtMlItemId() + "--"
                    + model.getCmdNbrBureau() + "--" + model.getTrainNbr()
                    + "--" + model.isImportCmdFlag() + "--"
                    + model.getCmdReleasePeople());
        }
        System.out.println(list.size());
        
    }
}
