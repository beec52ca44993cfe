package logic.bean;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.StoreBeanParamType;
import unnamed.StoreBeanListParamType;

@PublicCMD
public class StoreBean$Param implements ICMD<StoreBean>{
	
	private static final long serialVersionUID = 4740751037227148599L;
	private String cmd;
	@JSONParam
	private long restaurantId;
	
	public StoreBean$Param(String query) {
		this.cmd = query;
	}

	/**
	 * Builds a "storeInfo" request for the given store id. With the public constructor,
	 * restaurantId stays 0 unless set here.
	 */
	public static StoreBean$Param createInfoParam(long storeId){
		StoreBean$Param info = new StoreBean$Param("storeInfo");
		info.restaurantId = storeId;
		return info;
	}
	
	
	
	@Override
	public String getCMD() {
		return cmd;
	}

	@Override
	public Type getType() {
		return new StoreBeanParamType(this).getType();
	}

	@Override
	public Type getListType() {
		return new StoreBeanListParamType(this).getType();
	}

	/**
	 * Empty: a received StoreBean or list is not stored locally.
	 */
	@Override
	public void onDataSave(StoreBean t, Context context) {
	}

	@Override
	public void onDataListSave(List<StoreBean> t, Context context) {
	}
	
	
}
