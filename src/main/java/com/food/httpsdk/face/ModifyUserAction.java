/*
 * Sends profile changes taken from a UserBean. The constructor copies nine profile values and
 * derives constellation from the birthday, and from returns true without reading the reply.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;

import java.lang.reflect.Type;

import logic.bean.UserBean;

import unnamed.DateFormatUtil;
import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.ModifyUserType;

public class ModifyUserAction extends AsyncHttpTask<Boolean> {

    @JSONParam()
    private String username;
    @JSONParam()
    private int sex;
    @JSONParam()
    private String addressCity;
    @JSONParam()
    private String imgUrl;
    @JSONParam()
    private String phone;
    @JSONParam()
    private String signature;
    @JSONParam()
    private String birthday;
    @JSONParam()
    private String constellation;
    @JSONParam()
    private String qq;
    @JSONParam()
    private String weixin;

    /**
     * The values are copied once, so changes made to userBean after construction are not sent.
     */
    ModifyUserAction(Context context, UserBean userBean, ResponseCallback<Boolean> cb) {
        super(context, cb);
        this.username = userBean.getUsername();
        this.sex = userBean.getSex();
        this.addressCity = userBean.getAddressCity();
        this.imgUrl = userBean.getImgUrl();
        this.phone = userBean.getPhone();
        this.signature = userBean.getSignature();
        this.birthday = userBean.getBirthday();
        // This line must come after birthday is assigned, because it reads that field rather than
        // calling the getter again; placed earlier, it would receive null.
        this.constellation = DateFormatUtil.getConstellation(birthday);
        this.qq = userBean.getQq();
        this.weixin = userBean.getWeixin();
    }

    @Override
    protected Type getFromType() {
        return new ModifyUserType(this).getType();
    }

    @Override
    protected Boolean from(String response) {
        // Returns true whatever the response text contains.
        return true;
    }
}
