/*
 * Sends a list of AddImage entries as one JSON array that jsonParams builds by hand. getFromType
 * returns null, and from reports true whatever text it receives.
 */
package com.food.httpsdk.face;

import android.content.Context;
import android.text.TextUtils;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;
import java.util.List;

import logic.bean.AddImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

public class AddImgAction extends AsyncHttpTask<Boolean> {

	@JSONParam(necessity = true)
	private List<AddImage> list;

	public AddImgAction(Context context, List<AddImage> list, ResponseCallback<Boolean> callback) {
		super(context, callback);
		this.list = list;
	}

	@Override
	protected Type getFromType() {
		return null;
	}

	@Override
	protected Boolean from(String data) {
		return true;
	}
	
	/**
	 * Builds the request body itself instead of relying on the annotated field: each AddImage
	 * becomes one JSON object in list order, and a null or empty list yields an empty string
	 * rather than "[]".
	 */
	@Override
	protected String jsonParams() throws JSONException {
		String str = "";
		JSONArray array = new JSONArray();
		if (list != null && !list.isEmpty() && list.size() != 0)  {
			for (AddImage banner : list) {
				JSONObject json = new JSONObject();
				// imgId is sent only when it is positive, so an imgId of 0 leaves that key out
				// entirely.
				if(banner.imgId >0){
					json.put("imgId", banner.imgId);
				}
				json.put("restaurantId", banner.restaurantId);
				json.put("id", banner.id);
				json.put("businessTypeId", banner.businessTypeId);
				json.put("type", banner.type);
				json.put("classify", banner.classify);
				if(!TextUtils.isEmpty(banner.obj))
					json.put("obj", banner.obj);
				// price is sent only when classify is 1 and the price is positive; for example,
				// classify 2 with price 30 omits the key.
				if(banner.price > 0 && banner.classify == 1){
					json.put("price", banner.price);
				}
				json.put("imgUrl", banner.imgUrl);
				json.put("tag", banner.tag);
				array.put(json);
			}
			str = array.toString();
			
		}
		return str;
	}
}
