/*
 * Filter settings held in public fields, each starting at -1 until a caller assigns it.
 */
package logic.bean;

import java.io.Serializable;

public class FilterParam implements Serializable{

	
	private static final long serialVersionUID = 3198742160592392240L;
	public int isGroupBuy=-1;      //团体预订
	public int couponFlag = -1; 
	public int isVipCard= -1;
	public int opFlag = -1; 
	public double lavgCost = -1; 
	public double havgCost = -1;
	public int starLevel = -1;
	public int isBill=-1; 
	/**
	 * Unlike the int flags this is a long, but it shares the -1 default.
	 */
	public long tagId=-1;
	
}
