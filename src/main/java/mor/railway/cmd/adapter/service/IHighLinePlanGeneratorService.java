package mor.railway.cmd.adapter.service;

import java.util.Date;
import java.util.List;

import mor.railway.cmd.adapter.model.HighlineCross;

public interface IHighLinePlanGeneratorService {
	
	 /**
	  * Returns crosses for one line and bureau on the given date.
	  */
	 public List<HighlineCross> loadHighlineData(String lineCode, String bureauCode, Date date);
}
