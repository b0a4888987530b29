package mor.railway.cmd.adapter.service;

import java.util.Date;
import java.util.List;

import mor.railway.cmd.adapter.model.HighlineCross;

public interface IHighLinePlanGeneratorService {
	
	 /**
	  * Returns the bureau's crosses on the given date; bureauName is its short name, e.g. 京.
	  */
	 public List<HighlineCross> loadHighlineData(String bureauName, String bureauCode, Date date);
}
