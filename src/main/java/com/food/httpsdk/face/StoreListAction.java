/*
 * Builds a store-list query that is sent under one of four commands. Three constructors fill
 * growing sets of fields: the nearby one sets city, coordinates and page, and the search one adds
 * area, category and text filters. The filter one also sets sort and copies either hotel or
 * group-buy filter values, setting the other kind's fields to -1 or empty. getCmd picks the
 * command from the StoreListType, and getFromType supplies the StoreBean list type from
 * StoreListTypeToken.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import logic.bean.FilterParam;
import logic.bean.GrouponFilterParam;
import logic.bean.StoreBean;

import unnamed.AsyncHttpTask;
import unnamed.ResponseCallback;
import unnamed.StoreListTypeToken;

@PublicCMD
//取门店及门店团购列表
public class StoreListAction extends AsyncHttpTask<List<StoreBean>> {

    @JSONParam(necessity = true)
    private long cityId;//城市ID

    @JSONParam
    private Integer districtId;//所在区ID

    @JSONParam
    private Integer businessAreaId;//所属商圈ID

    /**
     * Stays -1 unless a FilterParam supplies a tag.
     */
    @JSONParam
    private long tagId = -1;

    @JSONParam
    private Integer distance;//指定距离

    @JSONParam
    private Integer businessTypeId;//所属行业分类

    @JSONParam
    private Integer classifyId;//所属分类

    /**
     * Only the GrouponFilterParam branch changes this, setting it to -1.
     */
    @JSONParam
    int opFlag = 1;//是否营业中

    @JSONParam
    private String content;//具体搜索的内容

    /**
     * Stays -1 unless a GrouponFilterParam supplies a level.
     */
    @JSONParam
    int starLevel = -1;//星级

    @JSONParam
    int isVoucher = -1;//是否可用代用券

    @JSONParam(necessity = true)
    private int page;//当前页第几页

    /**
     * No constructor assigns this, so each query asks for 10 per page.
     */
    @JSONParam(necessity = true)
    private int size = 10;//每页数据数量

    /**
     * Every constructor passes primitive doubles, so both coordinates are boxed and never null.
     */
    @JSONParam
    private Double gpsX;

    @JSONParam
    private Double gpsY;

    /**
     * This field is not JSONParam-marked; it only drives getCmd, whose switch throws
     * NullPointerException if it is null.
     */
    private StoreListType type;

    /**
     * 是否能接受电子券
     */

    @JSONParam
    int isGroupBuy;
    /**
     * 是否有代金券
     */

    @JSONParam
    int couponFlag;
    /**
     * 是否有会员卡
     */

    @JSONParam
    int isVipCard;
    /**
     * 最低人均消费
     */

    @JSONParam
    double lavgCost;
    /**
     * 最高人均消费
     */
    @JSONParam
    double havgCost;

    /**
     * 是否结账
     */

    @JSONParam
    int isPayBill;

    @JSONParam
    String sort;//排序

    /**
     * Null unless the filter constructor runs: a FilterParam sets it to an empty string, and a
     * GrouponFilterParam copies its own value.
     */
    @JSONParam
    String gbType;//团购分类

    /**
     * 附近酒店
     *
     * @param type     列表类型
     * @param cityId   城市ID
     * @param page     当前页第几页
     */

    StoreListAction(Context context, StoreListType type, long cityId, double gpsX, double gpsY, int page,
                    ResponseCallback<List<StoreBean>> callback) {
        super(context, callback);
        // In this variant the Integer filters, content and sort stay null.
        this.cityId = cityId;
        this.gpsX = gpsX;
        this.gpsY = gpsY;
        this.type = type;
        this.page = page;
    }

    /**
     * 酒店搜索
     *
     * @param type             列表类型
     * @param cityId           城市ID
     * @param districtId       所在区ID
     * @param businessAreaId   所属商圈ID
     * @param distance         指定距离
     * @param businessTypeId   业务类型
     * @param classifyId       所属分类
     * @param content          搜索内容
     * @param page             当前页第几页
     */

    StoreListAction(Context context, StoreListType type, long cityId, Integer districtId, Integer businessAreaId,
                    Integer distance, Integer businessTypeId, Integer classifyId,
                    String content, Integer page,
                    double gpsX, double gpsY,
                    ResponseCallback<List<StoreBean>> callback) {
        super(context, callback);
        this.type = type;
        this.cityId = cityId;
        this.districtId = districtId;
        this.businessAreaId = businessAreaId;
        this.distance = distance;
        this.businessTypeId = businessTypeId;
        this.classifyId = classifyId;
        this.content = content;
        // page is an Integer here, and unboxing it into the int field throws NullPointerException
        // when it is null.
        this.page = page;
        this.gpsX = gpsX;
        this.gpsY = gpsY;

    }

    /**
     * 酒店筛选
     *
     * @param type           列表类型
     * @param cityId         城市ID
     * @param districtId     所在区ID
     * @param businessAreaId 所属商圈ID
     * @param distance       指定距离
     * @param businessTypeId 业务类型
     * @param classifyId     所属分类
     * @param content        搜索内容
     * @param page           当前页第几页
     * @param sort           排序
     * @param filter         FilterParam 酒店筛选，GrouponFilterParam 团购筛选
     */

    StoreListAction(Context context, StoreListType type, long cityId, Integer districtId, Integer businessAreaId,
                    Integer distance, Integer businessTypeId, Integer classifyId,
                    String content, Integer page,
                    double gpsX, double gpsY, String sort, Serializable filter,
                    ResponseCallback<List<StoreBean>> callback) {
        super(context, callback);
        this.type = type;
        this.cityId = cityId;
        this.districtId = districtId;
        this.businessAreaId = businessAreaId;
        this.distance = distance;
        this.businessTypeId = businessTypeId;
        this.classifyId = classifyId;
        this.content = content;
        this.page = page;
        this.gpsX = gpsX;
        this.gpsY = gpsY;
        this.sort = sort;
        // The branch is chosen by the filter's runtime class. Null or any other Serializable
        // matches neither branch, so opFlag stays 1, tagId, starLevel and isVoucher stay -1, and
        // the other flags and both cost bounds stay 0.
        if (filter instanceof FilterParam) {
            // Group-buy-only params get their unused values: -1 for the numbers and an empty
            // string for gbType.
            isVoucher = -1;
            gbType = "";
            starLevel = -1;

            isGroupBuy = ((FilterParam) filter).isGroupBuy;
            couponFlag = ((FilterParam) filter).couponFlag;
            isVipCard = ((FilterParam) filter).isVipCard;
            lavgCost = ((FilterParam) filter).lavgCost;
            havgCost = ((FilterParam) filter).havgCost;
            isPayBill = ((FilterParam) filter).isBill;
            tagId = ((FilterParam) filter).tagId;
        } else if (filter instanceof GrouponFilterParam) {
            // Hotel-only params become -1, including both cost bounds; isPayBill and tagId are not
            // touched here and keep 0 and -1.
            isGroupBuy = -1;
            couponFlag = -1;
            isVipCard = -1;
            lavgCost = -1;
            havgCost = -1;

            isVoucher = ((GrouponFilterParam) filter).isVoucher;
            gbType = ((GrouponFilterParam) filter).gbType;
            opFlag = -1;
            starLevel = ((GrouponFilterParam) filter).starLevel;
        }

    }

    @Override
    public String getCmd() {
        String cmd;
        // Each StoreListType constant maps to its own command, for example STORE_FOR_SNACK gives
        // storeForSnackList. No current constant reaches default, which defers to the base class.
        switch (type) {
            case STORE:
                cmd = "storeList";
                break;
            case STORE_FOR_GROUP:
                cmd = "storeForGroupList";
                break;
            case STORE_FOR_SNACK:
                cmd = "storeForSnackList";
                break;
            case GROUP_BUY:
                cmd = "groupBuyList";
                break;
            default:
                cmd = super.getCmd();
                break;
        }
        return cmd;
    }

    @Override
    protected Type getFromType() {
        return new StoreListTypeToken(StoreListAction.this).getType();
    }

    public enum StoreListType {
        STORE,//酒店//普通
        STORE_FOR_GROUP,//团品
        STORE_FOR_SNACK,//小吃
        GROUP_BUY,//团购列表
    }
}
