/*
 * Holds a coupon, its store and the participating store list, and derives visible/gone strings
 * from them. more() is visible when either the coupon or the store has a non-empty html URL, and
 * telVisiable() is visible when the store has a non-empty getBookTel value.
 */
package logic.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 团购商家实体
 *
 * 各子项不保证都能取到内容，数据为空时，直接隐藏
 *
 */
public class GroupInfo implements Serializable
{

    private static final long serialVersionUID = -5195783984397740373L;

    /** 优惠券信息 **/
    private GroupBean groupBuyInfo;
    /** 商家信息 **/
    private StoreBean storeInfo;
    /** 团购门店列表 **/
    private List<StoreBean> groupStores;
    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }

    /** 优惠券信息 **/
    public GroupBean getGroupBuyInfo()
    {
        return groupBuyInfo;
    }
    /** 团购门店列表 **/
    public List<StoreBean> getGroupStores()
    {
        return groupStores;
    }

    /** 商家信息 **/
    public StoreBean getStoreInfo()
    {
        return storeInfo;
    }

    String more()
    {
        // && binds tighter than ||, so each object and its URL are checked as a pair; a null
        // object just makes its own side false.
        return groupBuyInfo != null && !TextUtils.isEmpty(groupBuyInfo.getHtmlUrl()) //
                || storeInfo != null && !TextUtils.isEmpty(storeInfo.getHtmlUrl()) //
                ? "visible" : "gone";
    }

    /** 优惠券信息 **/
    public void setGroupBuyInfo(GroupBean groupBuyInfo)
    {
        this.groupBuyInfo = groupBuyInfo;
    }

    public void setGroupStores(List<StoreBean> groupStores) {
		this.groupStores = groupStores;
	}

    /** 商家信息 **/
    public void setStoreInfo(StoreBean storeInfo)
    {
        this.storeInfo = storeInfo;
    }

    String telVisiable() {
    	// A null store short-circuits to gone before getBookTel is called.
    	return storeInfo != null	//
    			&& !TextUtils.isEmpty(storeInfo.getBookTel()) ? "visible" : "gone";
    }
    
    @Override
    public String toString()
    {
        return "GroupInfo [groupBuyInfo=" + groupBuyInfo + ", storeInfo="
                + storeInfo + ", groupStores=" + groupStores + "]";
    }
}
