/*
 * Initialises the adapter service for one bureau and builds a plan command from a single content
 * line and a person name.
 */
package mor.railway.cmd.adapter.test;

import java.util.ArrayList;
import java.util.List;

import mor.railway.cmd.adapter.service.ICmdAdapterService;
import mor.railway.cmd.adapter.service.impl.CmdAdapterServiceImpl;
import mor.railway.cmd.adapter.util.DbUtilDdml;

/**
 * plan命令
 * 
 */
public class PlanCmdTest {
    public static void main(String[] args) {
        String bureuaCode = "P";
        String accontName = "北京局计划调";
        String peopleName = "张三";
        List<String> cmdContent = new ArrayList<String>();
        cmdContent.add("XXXX年XX月XX日 京沪高铁日计划命令测试:");
        ICmdAdapterService service = CmdAdapterServiceImpl.getInstance();
        service.initilize(bureuaCode);
        // The post name is looked up by bureau code through DbUtilDdml, and the string the service
        // returns is printed as the serial number.
        String identifyStr = service.buildPlanCmd(cmdContent,
                                                  DbUtilDdml.getPlanCmdPostName(bureuaCode),
                                                  peopleName);
        System.out.println("流水号=" + identifyStr);
    }
}
