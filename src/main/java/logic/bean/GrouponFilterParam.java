package logic.bean;

import java.io.Serializable;

/***
 * 团购列表筛选参数
 */
public class GrouponFilterParam implements Serializable {

	private static final long serialVersionUID = 4623271444346960573L;

	public int starLevel = -1;// 推荐星级
	public int opFlag = -1;// 是否上新：1是 0否
	public String gbType = "";// 排序级别 0默认；1最新；2离我最近；4销量最高 5相关度
	public int isVoucher = -1;// 代金券 1 是 0否

}
