/*
 * Looks up one command sub-record by bureau code and item ID through the singleton adapter
 * service, then prints its issuer and large content under a header line.
 */
package mor.railway.cmd.adapter.test;

import mor.railway.cmd.adapter.model.CmdInfoModel;
import mor.railway.cmd.adapter.service.ICmdAdapterService;
import mor.railway.cmd.adapter.service.impl.CmdAdapterServiceImpl;

/**
 * 子表数据内容查询工具
 * 
 */
public class CmdContentSearchTest {
    public static void main(String[] args) {
        String bureuaCode = "P";
        String cmdItemID = "41450";
        
        ICmdAdapterService service = CmdAdapterServiceImpl.getInstance();
        CmdInfoModel model = service.findCmdInfoModelByBureauAndItemId(bureuaCode,
                                                                       cmdItemID);
        System.out.println("子表ID--发令人--内容--重点事项");
        // A null model means nothing matched, and then only the header is printed.
        if (model != null) {
            System.out.println(cmdItemID + "--" + model.getCmdReleasePeople()
                    + "--" + model.getLargeContent());
        }
    }
}
