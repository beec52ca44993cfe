/*
 * Logs a user in with account, password and type, plus two ids read from preferences, then records
 * the result locally. getFromType parses the reply into a UserBean. onDataSave fills in that
 * bean's account, encrypted password and type, and resets the phone-binding preferences when the
 * account changes. It then inserts or updates the user by custId and makes that user the current
 * session user.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;
import com.food.httpsdk.util.DESUtil;
import com.lanvadex.android.tastyfood.FoodApp;

import java.lang.reflect.Type;

import logic.bean.UserBean;

import unnamed.UserDao;
import unnamed.PrefsUtil;
import unnamed.UserSession;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.LoginType;

@PublicCMD
public class LoginAction extends AsyncHttpTask<UserBean> {

    @JSONParam(necessity = true)
    private String account;
    @JSONParam(necessity = true)
    private String password;
    @JSONParam()
    private String baiduUserId;
    @JSONParam()
    private String baiduChannelId;
    @JSONParam()
    private int type;//登录用户的类型

    LoginAction(Context context, String account, String password, int type, ResponseCallback<UserBean> cb) {
        super(context, cb);
        // Both ids are read once, at construction, with "" as the default, so a value stored after
        // that is not picked up by this instance.
        baiduUserId = PrefsUtil.getString(context, "BaiduUserId","");
        baiduChannelId = PrefsUtil.getString(context, "BaiduChannelId","");
        this.account = account;
        this.password = password;
        this.type = type;
    }

    @Override
    protected Type getFromType() {
        return new LoginType(this).getType();
    }

    @Override
    protected void onDataSave(UserBean userBean) {
        userBean.setAccount(account);
        try {
            // stored with the key UserDao decrypts it with
            userBean.setPassword(DESUtil.encrypt(password, "password"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        userBean.setType(type);
        UserDao userDao = UserDao.getInstance(context);

        // The current user is read before the insert or update below, so it still reflects the
        // previously stored user, and the account comparison sees the old login.
        UserBean user = userDao.getCurrentUser();
        // a different account logged in: clear the previous phone binding state
        if (user != null && !account.equals(user.getAccount())){
            PrefsUtil.putString(context,"bind_new_phone", "");
            PrefsUtil.putString(context,"bind_phone", "");
            PrefsUtil.putString(context,"first_bind_phone", "");
            PrefsUtil.putString(context,"register_account", "");
            PrefsUtil.putLong(context, "bind_get_code_time", 0L);
        }

        // The match is on custId rather than account, so a returning customer updates the existing
        // record instead of adding a second one.
        if (userDao.getByCustId(userBean.getCustId()) != null) {
            userDao.updateUser(userBean);
        } else {
            userDao.insertUser(userBean);
        }
        UserSession.setUser(userBean);
        FoodApp.doService(1);
    }

}
