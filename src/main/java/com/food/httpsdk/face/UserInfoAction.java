/*
 * Looks up one user's profile by custId, which the constructor stores and which carries a bare
 * JSONParam without necessity = true. getFromType gets the UserBean type through a
 * UserInfoTypeToken built with this instance.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

import logic.bean.UserBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.UserInfoTypeToken;

@PublicCMD
//获取某用户信息
public class UserInfoAction extends AsyncHttpTask<UserBean> {

    @JSONParam
    private long custId;//用户ID


    UserInfoAction(Context context, long custId, ResponseCallback<UserBean> callback) {
        super(context, callback);
        this.custId = custId;
    }

    @Override
    protected Type getFromType() {
        return new UserInfoTypeToken(UserInfoAction.this).getType();
    }
}
