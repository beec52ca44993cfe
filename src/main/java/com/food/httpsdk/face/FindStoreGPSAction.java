/*
 * Requests a ShopsAdresBean for one restaurant id and reads it through a type token.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.ShopsAdresBean;

import unnamed.AsyncHttpTask;
import unnamed.FindStoreGpsType;
import unnamed.ResponseCallback;

@PublicCMD
public class FindStoreGPSAction extends AsyncHttpTask<ShopsAdresBean> {

    @JSONParam(necessity = true)
    private long restaurantId;

    /**
     * The id argument goes into restaurantId, the only required parameter.
     */
    public FindStoreGPSAction(Context context, long id, ResponseCallback<ShopsAdresBean> response) {
        super(context, response);
        this.restaurantId = id;
    }

    @Override
    protected Type getFromType() {
        return new FindStoreGpsType(this).getType();
    }
}
