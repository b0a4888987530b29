/*
 * Mutable holder for one plan command record: header fields plus one content chunk. It starts with
 * preset defaults for the work type, status and flag, and empty strings for the type, name, unit
 * and author. CmdAdapterServiceImpl fills the header and passes it to insertTextDdml. It then
 * reuses the same instance for every item insert, changing only largeContent each time.
 */
package mor.railway.cmd.adapter.model;

import java.util.Date;

public class PlanCmdModel {

	/**
	 * Stays 0 unless set; the service reads it from the object returned by insertTextDdml and uses
	 * it as the parent key for every item insert.
	 */
	private int txtMlId;
	
	private  String mlLeixing = "";
	
	/**
	 * Null by default, unlike the empty-string fields; the service sets it to the formatted
	 * creation time, a hyphen and the author's name.
	 */
	private String liushuihao;
	
	private  String mlMingcheng = "";
	
	private Date bianzhiTime;
	
	private  String mlDanwei = "";
	
	private String mlGongzhong = "高铁计划";

	private String bianzhiPeople  = "";
	
	private String dangqianZhuangtai = "xinjian";

	private String isMl = "ML";
	
	/**
	 * Holds a single chunk of at most 2000 characters at a time; each item insert overwrites it.
	 */
	private String largeContent;


	public int getTxtMlId() {
		return txtMlId;
	}

	public void setTxtMlId(int txtMlId) {
		this.txtMlId = txtMlId;
	}

	public String getMlLeixing() {
		return mlLeixing;
	}

	public String getLiushuihao() {
		return liushuihao;
	}

	public void setLiushuihao(String liushuihao) {
		this.liushuihao = liushuihao;
	}

	public String getMlMingcheng() {
		return mlMingcheng;
	}

	public void setMlMingcheng(String mlMingcheng) {
		this.mlMingcheng = mlMingcheng;
	}

	public void setMlLeixing(String mlLeixing) {
		this.mlLeixing = mlLeixing;
	}


	public Date getBianzhiTime() {
		return bianzhiTime;
	}

	public void setBianzhiTime(Date bianzhiTime) {
		this.bianzhiTime = bianzhiTime;
	}

	public String getMlDanwei() {
		return mlDanwei;
	}

	public void setMlDanwei(String mlDanwei) {
		this.mlDanwei = mlDanwei;
	}

	public String getMlGongzhong() {
		return mlGongzhong;
	}

	public void setMlGongzhong(String mlGongzhong) {
		this.mlGongzhong = mlGongzhong;
	}

	public String getBianzhiPeople() {
		return bianzhiPeople;
	}

	public void setBianzhiPeople(String bianzhiPeople) {
		this.bianzhiPeople = bianzhiPeople;
	}

	public String getDangqianZhuangtai() {
		return dangqianZhuangtai;
	}

	public void setDangqianZhuangtai(String dangqianZhuangtai) {
		this.dangqianZhuangtai = dangqianZhuangtai;
	}


	public String getIsMl() {
		return isMl;
	}

	public void setIsMl(String isMl) {
		this.isMl = isMl;
	}

	public String getLargeContent() {
		return largeContent;
	}

	public void setLargeContent(String largeContent) {
		this.largeContent = largeContent;
	}
	
	
}
