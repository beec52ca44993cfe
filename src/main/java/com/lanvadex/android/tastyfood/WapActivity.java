/*
 * Handles a link carrying an ObjData query parameter. It decodes the parameter with StreamCodec,
 * DES-decrypts it with a fixed key, parses the JSON into Obj and forwards the result to
 * MainActivity. The finally block launches MainActivity and finishes even on failure, so after a
 * decode or parse error a toast is shown and a null Obj is passed.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;

import com.food.httpsdk.util.DESUtil;
import com.google.gson.Gson;

import logic.bean.Obj;

import unnamed.StreamCodec;
import unnamed.UiUtils;

public class WapActivity extends BaseBusinessActivity{
	
	private Gson g = new Gson();
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Intent infoIntent=getIntent();
		String returnedData = infoIntent.getData().getQueryParameter("ObjData");
		
		Obj obj = null;
		
		try {
			obj = g.fromJson(DESUtil.decrypt(StreamCodec.decodeString(returnedData), "YOUR_KEY"), Obj.class);
		} catch (Exception e) {
			UiUtils.showToast(this,"解密出错！" );
		}finally{
			Intent intent=new Intent(this, MainActivity.class); 
			intent.putExtra("ObjData", obj);
	        startActivity(intent); 
	        finish(); 
		}
		
	}
}
