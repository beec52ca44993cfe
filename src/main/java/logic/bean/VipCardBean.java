/*
 * Card data for a restaurant membership, where the nested Param doubles as the request object for
 * four commands: addvipCard, delvipCard, vipCardList and vipCardInfo. Each static factory sets the
 * command and card id through the constructor, then fills the fields that command needs and puts
 * -1 in the id fields it does not use. Param inherits the @JSONParam-marked cardId and
 * restaurantId, so one object carries both inherited and its own request fields.
 */
package logic.bean;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import unnamed.VipCardListParamType;
import unnamed.VipCardParamType;

/**
 * Membership card record. It is also the base class of VipCardBean.Param, whose request fields sit
 * beside these.
 */
public class VipCardBean implements Serializable {

	private static final long serialVersionUID = -866957659112052725L;
	/**
	 * necessities names the vipCardInfo and delvipCard commands, the two VipCardBean.Param
	 * commands built with a real card id.
	 */
	@JSONParam(necessities = {"vipCardInfo","delvipCard"})
	private long cardId;
	/**背景图片**/
	private String bgImgUrl;
	@JSONParam
	private long restaurantId;
	private String name;
	private String custName;
	private String branchName;
	
	/**logo图片**/
	private String icon;
	private String discountInfos;
	private float vipDiscount;
	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getBgImgUrl() {
		return bgImgUrl;
	}

	public String getBranchName() {
		return branchName;
	}

	public long getCardId() {
		return cardId; 
	}

	public String getCustName() {
		return custName;
	}

	public String getDiscountInfos() {
		return discountInfos;
	}

	
	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public long getRestaurantId() {
		return restaurantId;
	}

	public float getVipDiscount() {
		return vipDiscount;
	}

	public void setBgImgUrl(String bgImgUrl) {
		this.bgImgUrl = bgImgUrl;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setDiscountInfos(String discountInfos) {
		this.discountInfos = discountInfos;
	}
 
	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Both overloads store into the same long field; a literal such as -1 in the Param factories
	 * matches this int version, while the long argument in createApplyParam goes to the next one.
	 */
	public void setRestaurantId(int restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setRestaurantId(long restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setVipDiscount(float vipDiscount) {
		this.vipDiscount = vipDiscount;
	}

	@Override
	public String toString() {
		return "VipCardBean [cardId=" + cardId + ", bgImgUrl=" + bgImgUrl
				+ ", restaurantId=" + restaurantId + ", name=" + name
				+ ", custName=" + custName + ", branchName=" + branchName
				+ ", icon=" + icon + ", discountInfos=" + discountInfos
				+ ", vipDiscount=" + vipDiscount + "]";
	}
 

	@PublicCMD
	public static class Param extends VipCardBean implements ICMD<VipCardBean>{
	
		private static final long serialVersionUID = 6390799862762842011L;
		@JSONParam
		private long branchRestaurantId;
		private String cmd;
		/**
		 * This custName is separate from the private custName in VipCardBean: createApplyParam
		 * fills this one, while getCustName and setCustName read and write the inherited field.
		 */
		@JSONParam(necessities = "addvipCard")
		private String custName;
		@JSONParam(necessities = "addvipCard")
		private String sex;
		@JSONParam(necessities = "addvipCard")
		private String birthday;
	
		/**
		 * Package-private, so requests come from the factories; the id goes through setCardId
		 * because cardId is private to VipCardBean.
		 */
		Param(final String query,final long id){
			this.cmd = query;
			setCardId(id);
		}
	
		/**
		 * The only factory that sets custName, sex and birthday, the fields whose necessities list
		 * addvipCard; the card id is -1 because no card exists yet.
		 */
		public static Param createApplyParam(long restaurantId,long branchRestaurantId,String custName,String sex,String birthday){
			Param info = new Param("addvipCard",-1);
			info.setRestaurantId(restaurantId);
			info.branchRestaurantId = branchRestaurantId;
			info.custName = custName;
			info.sex = sex; 
			info.birthday = birthday;
			return info;
		}
	
		/**
		 * Only cardId is meaningful here; restaurantId and branchRestaurantId are set to -1.
		 */
		public static Param createDeleteParam(long cardId){
			Param info = new Param("delvipCard",cardId);
			info.setRestaurantId(-1);
			info.branchRestaurantId = -1;
			return info;
		}
	
		/**查询会员卡列表**/
		public static Param createListParam(){
			Param info = new Param("vipCardList",-1);
			info.setRestaurantId(-1);
			info.branchRestaurantId = -1;
			return info;
		}
	
		/**查询会员卡详情**/
		public static Param createParam(long cardId){
			Param info = new Param("vipCardInfo",cardId);
			info.setRestaurantId(-1);
			info.branchRestaurantId = -1;
			return info;
		}
	
		@Override
		public String getCMD() {
			return cmd;
		}

		@Override
		public Type getType() {
			return new VipCardParamType(this).getType();
		}

		@Override
		public Type getListType() {
			return new VipCardListParamType(this).getType();
		}

		/**
		 * Does nothing with the parsed card or the context; onDataListSave likewise does nothing
		 * for lists.
		 */
		@Override
		public void onDataSave(VipCardBean t, Context context) {
		
		}

		@Override
		public void onDataListSave(List<VipCardBean> t, Context context) {
		
		}
	
	
	}
}
