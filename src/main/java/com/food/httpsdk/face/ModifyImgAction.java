/*
 * Updates an image record by building the JSON request body by hand from an AddImage, instead of
 * from annotated fields; the reply is ignored, and from returns true.
 */
package com.food.httpsdk.face;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Type;

import logic.bean.AddImage;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;

/**
 * 修改图片接口
 */

public class ModifyImgAction extends AsyncHttpTask<Boolean> {
    private AddImage obj;

    public ModifyImgAction(Context context, AddImage obj, ResponseCallback<Boolean> cb) {
        super(context, cb);
        this.obj = obj;
    }

    @Override
    protected Boolean from(String result) {
        return true;
    }

    @Override
    protected Type getFromType() {
        return null;
    }

    @Override
    protected String jsonParams() throws JSONException {
        JSONObject json = new JSONObject();
        // The id is sent only when it is positive, so an imgId of 0 or below leaves the key out
        // entirely.
        if (obj.imgId > 0) {
            json.put("imgId", obj.imgId);
        }
        json.put("restaurantId", obj.restaurantId);
        json.put("id", obj.id);
        json.put("type", obj.type);
        json.put("classify", obj.classify);
        if (!TextUtils.isEmpty(obj.obj)) {
            json.put("obj", obj.obj);
        }
        // The price is sent only for classify 1 with a positive price. For example, classify 2
        // with price 30 omits it, and so does classify 1 with price 0.
        if (obj.price > 0 && obj.classify == 1) {
            json.put("price", obj.price);
        }
        json.put("imgUrl", obj.imgUrl);
        json.put("tag", obj.tag);
        return json.toString();
    }

}
