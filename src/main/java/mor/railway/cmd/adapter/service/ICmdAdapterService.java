package mor.railway.cmd.adapter.service;

import java.util.List;

import mor.railway.cmd.adapter.model.CmdInfoModel;

public interface ICmdAdapterService {

	/**
	 * The implementation stores the bureau code used by later lookups, so call it
	 * before them.
	 */
	public void initilize(String bureuaCode);
	
	public List<CmdInfoModel> findCmdInfoModelListByDateAndBureau(CmdInfoModel paraModel);
	
	public CmdInfoModel findCmdInfoModelByBureauAndItemId(String bureauCode, String cmdItemId);

	/**
	 * Returns the liushuihao generated for the stored command.
	 */
	public String buildPlanCmd(List<String> cmdContent,String accontName,String peopelName);
	
	public String buildOrdinaryPlanCmd(List<String> cmdContent,String accontName,String peopelName);
}
