/*
 * Bundles a coupon (GroupBean), its store, the list of participating stores and an array of
 * SeqBean, and derives view values from them: the coupon image URL and a visible/gone flag from
 * more(). toGroupInfo copies the coupon, store and store-list references into a new GroupInfo,
 * leaving seqs behind.
 */
package logic.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.FileUtils2;

/**
 * 团购商家实体
 *
 * 各子项不保证都能取到内容，数据为空时，直接隐藏
 *
 */
public class GroupDetailInfo implements Serializable
{

    private static final long serialVersionUID = 3446991012900896159L;

    /** 优惠券信息 **/
    private GroupBean groupBuyInfo;
    /** 商家信息 **/
    private StoreBean storeInfo;
    /** 团购门店列表 **/
    private List<StoreBean> groupStores;
    private SeqBean[] seqs;
    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }

    /** 优惠券详情页面展示的图片，优先取缩略图，其次取商家图片 **/
    public String getCouponDetailImageUrl()
    {
        // Falls back in order: the coupon thumbnail, then the store's abbreviated image, then an
        // empty string when both are blank. groupBuyInfo must be set, and storeInfo must also be
        // set whenever the thumbnail is blank.
        String imageUrl = "";

        if (!FileUtils2.isBlank(groupBuyInfo.getImgThumUrl()))
        {
            imageUrl = groupBuyInfo.getImgThumUrl();
        }
        else if (!FileUtils2.isBlank(storeInfo.getImageAbbrUrl()))
        {
            imageUrl = storeInfo.getImageAbbrUrl();
        }

        return imageUrl;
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
        // Returns gone if either object is missing or either has an empty html URL. It is visible
        // only when both URLs are present, unlike GroupInfo.more, which needs just one.
        return groupBuyInfo == null //
                || TextUtils.isEmpty(groupBuyInfo.getHtmlUrl())//
                || storeInfo == null //
                || TextUtils.isEmpty(storeInfo.getHtmlUrl()) //
                ? "gone" : "visible";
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
    
    public GroupInfo toGroupInfo(){
    	
    	// The new GroupInfo shares the same GroupBean, StoreBean and list objects, so changes made
    	// through one are seen by the other.
    	GroupInfo info = new GroupInfo();
    	
    	info.setGroupBuyInfo(groupBuyInfo);
    	info.setGroupStores(groupStores);
    	info.setStoreInfo(storeInfo);
    	
    	return info;
    }
    
    @Override
    public String toString()
    {
        // Leaves out seqs.
        return "GroupInfo [groupBuyInfo=" + groupBuyInfo + ", storeInfo="
                + storeInfo + ", groupStores=" + groupStores + "]";
    }

	public SeqBean[] getSeqs() {
		return seqs;
	}

	public void setSeqs(SeqBean[] seqs) {
		this.seqs = seqs;
	}
    
}
