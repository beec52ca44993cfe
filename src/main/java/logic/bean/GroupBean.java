/*
 * Holds one group-buy or flash-sale coupon and turns its raw fields into display values. Prices
 * are formatted by doubleToString, validity and countdown text come from DateUtils2, and several
 * methods return the strings "visible" or "gone". The list signRelations drives much of this: its
 * first element's type decides whether getRealPrice, getGrouponNum and unPayNumVisible use the
 * relation's figures, while entries of type 1 and 2 feed the getMGroupPrice and getFanGroupPrice
 * pairs. The nested detail classes flatten grouped detail rows into one list that remembers each
 * row's group name and position.
 */
package logic.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.DateUtils2;

/**
 * 团购优惠券
 */
public class GroupBean implements Serializable
{

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2207745734548466221L;

    /** 团购/抢购id **/
    private long gbId;
    /** 团购/抢购（优惠券）名称 **/
    private String gbName;
    /** 副标题 **/
    private String gbTitle;
    /** 价格详情介绍 **/
    private String note;
    /** 精简版优惠券详情介绍 **/
    private String shortNote;
    /** 使用状态信息 **/
    private String retainInfo;
    /** 使用方式跳转链接 **/
    private String htmlUrl;
    /** 团购（抢购）缩略图 **/
    private String imgThumUrl;
    /** 团购（抢购）原图链接 **/
    private String imgUrl;
    /** 原价 **/
    private double price;
    /** 现价（即售价） **/
    private double groupPrice;
    /** 使用时间 **/
    private String usedTime;
    /** 使用规则 **/
    private String usedRule;
    private int activeType;
    /** 有效期起始时间戳 **/
    private long startTime;
    /** 有效期截止时间戳 **/
    private long endTime;
    /** 可否自动退款：1 支持 **/
    private int isAutoExit;
    /** 可否退款：1 支持 **/
    private int isExit;
    /** 上架状态，3：已售完 **/
    private int isShelves;
    /** 售卖（抢购）总量（-1：不限制） **/
    private int totalNum;
    /** 团购/抢购数量 **/
    private int gbcount;
    /** 服务器当前时间戳 **/
    private long serverTime;
    /** 抢购（团购）图片 **/
    private int[] gbImgFullId;
    /** 抢购团购详情文案 **/
    private String gbDetailContent;
    /** 当天售出份数 **/
    private int ordertotal;
    /**
     * Subtracted from ordertotal to get the unpaid count used by getGrouponNum, getUnPayNum and
     * unPayNumVisible.
     */
    private int realtotal;
    private int OtherRestaurantNum;
    private double value;
    private double realPay;
    
    /**
     * May be null or empty, and every reader checks both before indexing; only element 0 decides
     * the type-0 pricing and sales branches.
     */
    private List<SignRelation> signRelations;
    
    //商品分类
    private int type;
    //排序
    private int sort;

    /** 订单id **/
    private String orderId;
    
	public String newNote;
    public String newUsedRule;

    /**
     * Formats iD after the prefix iStr with at most two decimals and no trailing zero. For 12.5,
     * "%.2f" gives "12.50", whose last character is 0, so it is redone as "12.5"; 12.34 stays
     * "12.34"; 12.0 has no fractional part and becomes "12". Only a positive fractional part
     * counts, so negative non-integers take the "%.0f" branch. The default locale chooses the
     * decimal separator.
     */
    public static String doubleToString(String iStr, double iD) {
		String returnS;
		if(iD - (int)iD > 0) {
			returnS = String.format(Locale.getDefault(), iStr + "%.2f", iD);

			String lastStr = returnS.substring(returnS.length()-1);

			if(lastStr.equals("0"))
				returnS = String.format(Locale.getDefault(), iStr + "%.1f", iD);
			else
				returnS = String.format(Locale.getDefault(), iStr + "%.2f", iD);
		}
		else
			returnS = String.format(Locale.getDefault(), iStr + "%.0f", iD);
		return returnS;
	}

    public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getActiveType() {
		return activeType;
	}

	/**
	 * Joins the formatted startTime and endTime with 至 between them.
	 */
	public String getCurrentEnableTime() {
        return DateUtils2.formatDate(startTime) + "至" + DateUtils2.formatDate(endTime);
    }

    public String getEnableTime()
    {
        return "gone";
    }


    public long getEndTime() {
		return endTime;
	}

	//收预约金数量
	public int getFanGroupPrice(){
		// Scans every relation and keeps the price of the last one with type 2, truncated to int,
		// so 39.9 becomes 39; the result is 0 when there is no such entry or the list is null or
		// empty.
		int Price = 0;
		if(signRelations != null && signRelations.size() > 0){
			for (int i = 0; i < signRelations.size(); i++) {
				if(signRelations.get(i).getType() == 2){
					Price = (int) signRelations.get(i).getPrice();
				}
			}
		}
		return Price;
	}

	//收预约金可见性
	public String getFanGroupPriceVisible(){
		// Returns visible as soon as any relation has type 2 and gone otherwise, including for a
		// null or empty list; this pairs with getFanGroupPrice.
		if(signRelations != null && signRelations.size() > 0) {
			for (int i = 0; i < signRelations.size(); i++) {
				if(signRelations.get(i).getType() == 2){
					return "visible";
				}
			}
			return "gone";
		} else {
			return "gone";
		}
	}

	public String getGbDetailContent() {
		return gbDetailContent;
	}

	public long getGbId() {
		return gbId;
	}

	public int[] getGbImgFullId() {
		return gbImgFullId;
	}

	public String getGbName() {
		return gbName;
	}

	public String getGbTitle() {
		return gbTitle;
	}

	public int getGbcount() {
		return gbcount;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

    public String getGrouponDay()
    {
        // endTime and serverTime are both multiplied by 1000 before being handed to
        // DateUtils2.formatTimeLeft, so the remaining time is measured against serverTime.
        return DateUtils2.formatTimeLeft(endTime * 1000, serverTime * 1000);
    }

    public String getGrouponNum()
    {
    	// If the first relation has type 0: ordertotal 10 with realtotal 7 gives "今日已售10份 (3份未支付",
    	// ordertotal 10 with realtotal 10 gives "今日已售10", and ordertotal 0 gives "gone".
    	// Otherwise, totalNum -1 gives an empty string, and totalNum 100 with gbcount 30 gives
    	// "剩余70份".
    	if(signRelations != null && signRelations.size() > 0)
    	{
    		SignRelation signRelation =  (getSignRelations().get(0));
    		if(signRelation.getType() == 0){
	    		return ordertotal > 0 && ordertotal - realtotal > 0 ? ("今日已售" + ordertotal + "份" + " (" + ((ordertotal - realtotal) + "份未支付")) : 
	    					(ordertotal > 0 ? ("今日已售" + ordertotal) : "gone");
    		} else if(totalNum == -1)
    			return "";
    		else
    			return "剩余" +(totalNum - gbcount) + "份";
    	} else {
	        if(totalNum == -1)
	            return "";
	        else
	        	return "剩余" +(totalNum - gbcount) + "份";
    	}
    }

    

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public String getImgThumUrl() {
		return imgThumUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getIsAutoExit() {
		return isAutoExit;
	}

	public int getIsExit() {
		return isExit;
	}

	public int getIsShelves() {
		return isShelves;
	}

    public String getLaveNum()
    {
        // totalNum 100 with gbcount 30 gives ",仅剩70个"; -1 means unlimited per the field comment
        // and yields an empty string.
        return totalNum != -1 ? (",仅剩" + (totalNum - gbcount) + "个") : "";
    }

	public double getMGroupPrice(){
		// Same scan as getFanGroupPrice, but for type 1 and without truncation: it returns the
		// last type-1 relation's price, or 0.0.
		double Price = 0;
		if(signRelations != null && signRelations.size() > 0){
			for (int i = 0; i < signRelations.size(); i++) {
				if(signRelations.get(i).getType() == 1){
					Price = signRelations.get(i).getPrice();
				}
			}
		}
		return Price;
	}

	public String getMGroupPriceVisible(){
		// Returns visible when any relation has type 1; this pairs with getMGroupPrice.
		if(signRelations != null && signRelations.size() > 0) {
			for (int i = 0; i < signRelations.size(); i++) {
				if(signRelations.get(i).getType() == 1){
					return "visible";
				}
			}
			return "gone";
		} else {
			return "gone";
		}
	}

	public String getNote() {
		return note;
	}

    public String getOrderId()
    {
        return orderId;
    }

    public int getOrdertotal()
    {
        return ordertotal;
    }

	public int getOtherRestaurantNum()
    {
        return OtherRestaurantNum;
    }

	public double getPrice() {
		return price;
	}

	public double getRealPay()
    {
        return realPay;
    }
	
	public double getRealPrice(){
    	// Only the first relation is inspected: if its type is 0, its price replaces the coupon
    	// price. A list whose type-0 entry is not first therefore falls back to price.
    	if(signRelations != null && signRelations.size() > 0)
    	{
    		SignRelation signRelation =  (getSignRelations().get(0));
    		if(signRelation.getType() == 0){
    			return signRelation.getPrice();
    		} else
    			return price;
    	} else {
    		return price;
    	}
	}
    /**
     * Picks the same price as getRealPrice and formats it with a ￥ prefix, so 25.5 gives "￥25.5".
     */
    public String getRealPriceString() {
    	double s;
    	if(signRelations != null && signRelations.size() > 0)
    	{
    		SignRelation signRelation =  (getSignRelations().get(0));
    		if(signRelation.getType() == 0){
    			s = signRelation.getPrice();
    		} else
    			s = price;
    	} else {
    		s = price;
    	}
        return doubleToString("￥",s);
    }
    /**
     * Same choice as getRealPriceString but without a prefix, so 25.0 gives "25".
     */
    public String getRealPriceString1() {
    	double s;
    	if(signRelations != null && signRelations.size() > 0)
    	{
    		SignRelation signRelation =  (getSignRelations().get(0));
    		if(signRelation.getType() == 0){
    			s = signRelation.getPrice();
    		} else
    			s = price;
    	} else {
    		s = price;
    	}
        return doubleToString("",s);
    }

	public int getRealtotal() {
		return realtotal;
	}

	public String getRetainInfo() {
		return retainInfo;
	}


	public long getServerTime() {
		return serverTime;
	}

    public String getShortNote() {
		return shortNote;
	}

	public List<SignRelation> getSignRelations() {
		return signRelations;
	}

	public int getSort() {
		return sort;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getType() {
		return type;
	}

	public int getUnPayNum()
    {
        // Clamped at zero: ordertotal 5 with realtotal 8 gives 0, and 10 with 7 gives 3.
        return ordertotal - realtotal > 0 ? ordertotal - realtotal : 0;
    }

    public String getUsedRule() {
		return usedRule;
	}

	public String getUsedTime() {
		return usedTime;
	}

	public double getValue() {
		return value;
	}

    public String getValueString1()
    {
        return doubleToString("",value);
    }

	/**
	 * Maps the flag value 1 to visible and any other value, including the default 0, to gone.
	 */
	public String isSupportAutoExit()
    {
        return isAutoExit == 1 ? "visible" : "gone";
    }

    /**
     * Same mapping as isSupportAutoExit, applied to isExit.
     */
    public String isSupportExit()
    {
        return isExit == 1 ? "visible" : "gone";
    }

    public String unPayNumVisible(){
    	// Returns visible only when the first relation has type 0, isShelves is 3 (sold out per
    	// the field comment) and ordertotal exceeds realtotal. Every other path, including a null
    	// or empty list, gives gone.
    	if(signRelations != null && signRelations.size() > 0) {
    		SignRelation signRelation =  (getSignRelations().get(0));
        	if(signRelation.getType() == 0) {
        		if(isShelves == 3 && ordertotal - realtotal > 0){
        			return "visible";
        		}else{
        			return "gone";
        		}
        	} else {
        		return "gone";
        	}
        } else {
        	return "gone";
        	
        }
    }


    public void setActiveType(int activeType) {
		this.activeType = activeType;
	}


	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}


	public void setGbDetailContent(String gbDetailContent) {
		this.gbDetailContent = gbDetailContent;
	}


	public void setGbId(long gbId) {
		this.gbId = gbId;
	}


	public void setGbImgFullId(int[] gbImgFullId) {
		this.gbImgFullId = gbImgFullId;
	}


	public void setGbName(String gbName) {
		this.gbName = gbName;
	}


	public void setGbTitle(String gbTitle) {
		this.gbTitle = gbTitle;
	}


	public void setGbcount(int gbcount) {
		this.gbcount = gbcount;
	}


	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}


	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}


	public void setImgThumUrl(String imgThumUrl) {
		this.imgThumUrl = imgThumUrl;
	}


	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}


	public void setIsAutoExit(int isAutoExit) {
		this.isAutoExit = isAutoExit;
	}


	public void setIsExit(int isExit)
    {
        this.isExit = isExit;
    }


	public void setIsShelves(int isShelves) {
		this.isShelves = isShelves;
	}


	public void setNote(String note) {
		this.note = note;
	}


	public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }


	public void setOrdertotal(int ordertotal) {
		this.ordertotal = ordertotal;
	}


	public void setOtherRestaurantNum(int otherRestaurantNum) {
		OtherRestaurantNum = otherRestaurantNum;
	}


	public void setPrice(double price) {
		this.price = price;
	}


	public void setRealPay(double realPay) {
		this.realPay = realPay;
	}


	public void setRealtotal(int realtotal) {
		this.realtotal = realtotal;
	}


	public void setRetainInfo(String retainInfo) {
		this.retainInfo = retainInfo;
	}


	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}


	public void setShortNote(String shortNote) {
		this.shortNote = shortNote;
	}



	public void setSignRelations(List<SignRelation> signRelations) {
		this.signRelations = signRelations;
	}



	public void setSort(int sort) {
		this.sort = sort;
	}


	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}


	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}


	public void setUsedRule(String usedRule) {
		this.usedRule = usedRule;
	}


	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}


	public void setValue(double value) {
		this.value = value;
	}

    /**
     * 团购详情
     */
    public static class GroupDetailBean implements Serializable
    {
        private static final long serialVersionUID = 1L;

        public String name;
        public List<GroupDetailInfoBean> lists;

        /**
         * Flattens the groups into one list, writing each child's group name into parentName and
         * its index within the group into position. The children are the same instances held by
         * the input, so they are changed in place. Groups [A: x, y] and [B: z] give [x (A,0), y
         * (A,1), z (B,0)]. A null list gives a new empty list, and groups whose lists are null are
         * skipped.
         */
        public static List<GroupDetailInfoBean> toGroupDetailInfoBeanList(List<GroupDetailBean> list){
            if (list == null) {
                return new ArrayList<GroupDetailInfoBean>();
            }
            List<GroupDetailInfoBean> detailInfoBeans = new ArrayList<GroupDetailInfoBean>();

            for (GroupDetailBean groupDetailBean : list) {

                String parentName = groupDetailBean.name; // 父标签

                List<GroupDetailInfoBean> itemsList = groupDetailBean.lists;

                if (itemsList != null) {
                    int size = itemsList.size();

                    for (int i = 0; i < size; i++) {

                        final GroupDetailInfoBean infoBeans = itemsList.get(i);

                        infoBeans.parentName = parentName; // 保存父标签
                        infoBeans.position = i;

                    }
                    detailInfoBeans.addAll(itemsList);
                }

            }

            return detailInfoBeans;
        }
    }

    /**
     * 团购详情子条目
     */
    public static class GroupDetailInfoBean implements Serializable
    {
        private static final long serialVersionUID = 1L;

        public String name;
        public String fraction;
        public String price;
        public String parentName;
        
        /**
         * Index within its group, set by toGroupDetailInfoBeanList; it stays 0 for a bean that
         * never passed through that method.
         */
        int position;
        
        /**
         * Returns the group name only for the first row of a group, so the name appears once per
         * group; the other rows get gone.
         */
        String parentNameString()
        {
            return position == 0 ? parentName : "gone";
        }
    }

    /**
     * 团购详情
     */
    public static class GroupDetailsBean implements Serializable {
    	private static final long serialVersionUID = -6658133039773346644L;
    	
    	public String detail;
    	public int type;//1标题详情，2详细内容
    }
}
