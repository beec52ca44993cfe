/*
 * Plain serializable record of one province: a numeric id, full and short names, a code, a firstPy
 * string, an orgProvinceId and a businessFlag. Each field has a getter and a setter, and there is
 * an empty constructor plus one that fills most fields at once.
 */
package logic.bean;

import java.io.Serializable;

public class ProvinceBean implements Serializable{
	/** serialVersionUID */
	private static final long serialVersionUID = 2854884013409245595L;
	/**
	 * provinceId is a long here, while PartnerBean stores its provinceId as an int.
	 */
	private long provinceId;
	private String provinceName;
	private String shortName;
	private String provinceCode;
	private String businessFlag;
	private String firstPy;
	private String orgProvinceId;
	
	public ProvinceBean(){
		
	}
	
	/**
	 * Sets six of the seven fields, with pid going to provinceId; businessFlag stays null until
	 * setBusinessFlag is called.
	 */
	public ProvinceBean(long pid, String provinceName, String shortName,
                        String provinceCode, String firstPy, String orgProvinceId){
		this.provinceId = pid;
		this.provinceName = provinceName;
		this.shortName = shortName;
		this.provinceCode = provinceCode;
		this.firstPy = firstPy;
		this.orgProvinceId = orgProvinceId;
	}
	
	public String getBusinessFlag() {
		return businessFlag;
	}
	public String getFirstPy() {
		return firstPy;
	}
	public String getOrgProvinceId() {
		return orgProvinceId;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public long getProvinceId() {
		return provinceId;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getShortName() {
		return shortName;
	}
	
	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = businessFlag;
	}
	public void setFirstPy(String firstPy) {
		this.firstPy = firstPy;
	}
	public void setOrgProvinceId(String orgProvinceId) {
		this.orgProvinceId = orgProvinceId;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	@Override
	public String toString() {
		return "ProvinceBean [provinceId=" + provinceId
				+ ", provinceName=" + provinceName + ", shortName="
				+ shortName + ", provinceCode=" + provinceCode
				+ ", firstPy=" + firstPy + ", orgProvinceId="
				+ orgProvinceId + "]";
	}
}
