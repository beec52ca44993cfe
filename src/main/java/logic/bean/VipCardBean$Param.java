package logic.bean;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.VipCardParamType;
import unnamed.VipCardListParamType;

/**
 * Request for the card commands. It extends VipCardBean, so cardId and restaurantId are inherited;
 * cmd holds the command name.
 */
@PublicCMD
public class VipCardBean$Param extends VipCardBean implements ICMD<VipCardBean>{
	
	private static final long serialVersionUID = 6390799862762842011L;
	@JSONParam
	private long branchRestaurantId;
	private String cmd;
	/**
	 * This private custName hides the inherited one: getCustName() and setCustName() read and
	 * write the VipCardBean field, not this one.
	 */
	@JSONParam(necessities = "addvipCard")
	private String custName;
	@JSONParam(necessities = "addvipCard")
	private String sex;
	@JSONParam(necessities = "addvipCard")
	private String birthday;
	
	/**
	 * Package-private, so code outside the package builds requests through the factory methods.
	 */
	VipCardBean$Param(final String query,final long id){
		this.cmd = query;
		setCardId(id);
	}
	
	public static VipCardBean$Param createApplyParam(long restaurantId,long branchRestaurantId,String custName,String sex,String birthday){
		// addvipCard uses cardId -1. custName, sex and birthday fill the fields marked as
		// necessary for this command.
		VipCardBean$Param info = new VipCardBean$Param("addvipCard",-1);
		info.setRestaurantId(-1);
		info.branchRestaurantId = branchRestaurantId;
		info.custName = custName;
		info.sex = sex; 
		info.birthday = birthday;
		return info;
	}
	
	public static VipCardBean$Param createDeleteParam(long cardId){
		VipCardBean$Param info = new VipCardBean$Param("delvipCard",cardId);
		info.setRestaurantId(-1);
		info.branchRestaurantId = -1;
		return info;
	}
	
	/**查询会员卡列表**/
	public static VipCardBean$Param createListParam(){
		// The list, detail and delete requests all set restaurantId and branchRestaurantId to -1.
		VipCardBean$Param info = new VipCardBean$Param("vipCardList",-1);
		info.setRestaurantId(-1);
		info.branchRestaurantId = -1;
		return info;
	}
	
	/**查询会员卡详情**/
	public static VipCardBean$Param createParam(long cardId){
		VipCardBean$Param info = new VipCardBean$Param("vipCardInfo",cardId);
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
	 * Empty: received cards are not stored locally.
	 */
	@Override
	public void onDataSave(VipCardBean t, Context context) {
		
	}

	@Override
	public void onDataListSave(List<VipCardBean> t, Context context) {
		
	}
	
	
}
