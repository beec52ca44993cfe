/*
 * Registers an account by phone, password and optional code, attaching Baidu ids read from
 * preferences. On success, onDataSave fills in the account, encrypted password and type on the
 * returned user, then writes it through UserDao. It then makes that user the UserSession user and
 * calls FoodApp.doService(1).
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.food.httpsdk.util.DESUtil;
import com.lanvadex.android.tastyfood.FoodApp;

import java.lang.reflect.Type;

import logic.bean.UserBean;

import unnamed.AsyncHttpTask;
import unnamed.PrefsUtil;
import unnamed.RegisterByPhoneTypeToken;
import unnamed.ResponseCallback;
import unnamed.UserDao;
import unnamed.UserSession;

@PublicCMD
public class RegisterByPhoneAction extends AsyncHttpTask<UserBean> {

    @JSONParam
    private String baiduUserId;
    @JSONParam
    private String baiduChannelId;
    @JSONParam(necessity = true)
    private String phone;
    @JSONParam(necessity = true)
    private String password;
    @JSONParam(necessity = false)
    private String code;

    RegisterByPhoneAction(Context context, String phone, String password, String code, ResponseCallback<UserBean> callback) {
        super(context, callback);
        // Missing preference values come back as the empty-string default given here, so both
        // Baidu fields hold a string even before anything was stored.
        String userId = PrefsUtil.getString(context, "BaiduUserId", "");
        String channelId = PrefsUtil.getString(context, "BaiduChannelId", "");
        this.baiduUserId = userId;
        this.baiduChannelId = channelId;
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    @Override
    protected Type getFromType() {
        return new RegisterByPhoneTypeToken(this).getType();
    }

    @Override
    protected void onDataSave(UserBean data) {
        data.setAccount(phone);
        // If encryption throws, the stack trace is printed and setPassword is skipped, so the bean
        // keeps whatever password the reply held.
        try {
            // stored encrypted, as LoginAction stores it and UserDao reads it
            data.setPassword(DESUtil.encrypt(password, "password"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.setType(1);
        UserDao dao = UserDao.getInstance(context);
        // The lookup is by custId: an existing row is updated, otherwise a new one is inserted.
        if (dao.getByCustId(data.getCustId()) != null) {
            dao.updateUser(data);
        } else {
            dao.insertUser(data);
        }
        UserSession.setUser(data);
        FoodApp.doService(1);
    }
}
