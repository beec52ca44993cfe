/*
 * Holds one device-report request: the constructor copies twenty caller-supplied device, app,
 * location and install values into fields tagged with JSONParam, then AbstractHttpPost receives
 * the context and listener. Four fields are tagged with necessity true: androidKey, osType,
 * appVersion and channel. Every other field is tagged false. The response handling ignores the
 * body and returns true, so the Boolean result carries no server data.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.base.AbstractHttpPost;
import com.food.httpsdk.base.callback.ActionListener;
import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;

/**
 * 上传埋点
 */
@PublicCMD
public class BuriedAction extends AbstractHttpPost<Boolean> {

    /**
     * Android id
     */
    @JSONParam(necessity = false)
    private String androidId;
    
    /**
     * 设备唯一标识码（或java.util.UUID.randomUUID().toString().replace("-", "");）
     */
    @JSONParam(necessity = false)
    private String deviceId;
    
    /**
     * 手机序列号
     */
    @JSONParam(necessity = false)
    private String serizalNumber;
    
    /**
     * 设备UUID
     */
    @JSONParam(necessity = false)
    private String androidUUID;
    
    /**
     * Android 设备唯一ID
     * （由谷歌推荐的设备唯一标识符，获取某个设备，不论是否重装App得到的ID都是一样的）
     */
    @JSONParam(necessity = true)
    private String androidKey;
    
    /**
     * 设备IDFV
     */
    @JSONParam(necessity = false)
    private String idfv;
    
    /**
     * 设备系统版本
     */
    @JSONParam(necessity = false)
    private String osVersion;

    /**
     * 上报设备
     * <br/>如：1是Android，Android和2是是iOS
     */
    @JSONParam(necessity = true)
    private Integer osType;
    
    /**
     * app安装版本
     */
    @JSONParam(necessity = true)
    private String appVersion;

    /**
     * app安装渠道
     */
    @JSONParam(necessity = true)
    private String channel;
    
    /**
     * 设备厂商
     */
    @JSONParam(necessity = false)
    private String manufacturer;
    
    /**
     * 设备产品型号
     */
    @JSONParam(necessity = false)
    private String model;
    
    /**
     * 省份代码
     */
    @JSONParam(necessity = false)
    private Integer provinceId;
    
    /**
     * 省份名字
     */
    @JSONParam(necessity = false)
    private String provinceName;
    
    /**
     * 城市代码
     */
    @JSONParam(necessity = false)
    private Integer cityId;
    
    /**
     * 城市名字
     */
    @JSONParam(necessity = false)
    private String cityName;
    
    /**
     * 经度
     */
    @JSONParam(necessity = false)
    private Double gpsX;
    
    /**
     * 纬度
     */
    @JSONParam(necessity = false)
    private Double gpsY;
    
    /**
     * gps精度
     */
    @JSONParam(necessity = false)
    private Double accuracy;
    
    /**
     * app安装时间
     */
    @JSONParam(necessity = false)
    private String installTime;
    
    /**
     * Arguments are positional, and their order is not the field order: manufacturer and model
     * follow channel, and only then comes osVersion. A caller who swaps two adjacent String
     * arguments gets no compile error. Every value is boxed, so null is accepted for any field,
     * including those tagged necessity true, and nothing here checks them.
     */
    public BuriedAction(Context context,
            String androidId,
            String deviceId,
            String serizalNumber,
            String androidUUID,
            String androidKey,
            String idfv,
            Integer osType,
            String appVersion,
            String channel,
            String manufacturer,
            String model,
            String osVersion,
            Integer provinceId,
            String provinceName,
            Integer cityId,
            String cityName,
            Double gpsX,
            Double gpsY,
            Double accuracy,
            String installTime,
            ActionListener<Boolean> listener) {
        // Java requires the superclass call first, so the context and listener reach
        // AbstractHttpPost before any field is set.
        super(context, listener);
        this.androidId=androidId;
        this.deviceId=deviceId;
        this.serizalNumber=serizalNumber;
        this.androidUUID=androidUUID;
        this.androidKey=androidKey;
        this.idfv=idfv;
        // osVersion is assigned here in field declaration order, even though it arrives after
        // model in the parameter list.
        this.osVersion=osVersion;
        this.osType=osType;
        this.appVersion=appVersion;
        this.channel=channel;
        this.manufacturer=manufacturer;
        this.model=model;
        this.provinceId=provinceId;
        this.provinceName=provinceName;
        this.cityId=cityId;
        this.cityName=cityName;
        this.gpsX=gpsX;
        this.gpsY=gpsY;
        this.accuracy=accuracy;
        this.installTime=installTime;
    }
    /**
     * The response text is never read, so any reply that reaches this method yields true, and no
     * parsing exception can arise here.
     */
    @Override
    protected Boolean from(String result) throws Exception {
        return true;
    }

    /**
     * Returns null, so no target type is offered for the response. The from method above needs
     * none because it ignores the body.
     */
    @Override
    protected Type getFromType() {
        return null;
    }
}
