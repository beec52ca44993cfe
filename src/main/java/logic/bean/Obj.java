/*
 * Describes one navigation target as an action code plus optional IDs, filters, URL and text,
 * exchanged as JSON. ToActivity parses a JSON string with the shared Gson and lets check confirm
 * the fields that action needs. It then either calls a MainPage tab method or starts an activity,
 * usually attaching the Obj after DoObj has filled in its name and cityId. Screens under "mine" go
 * through jumpForMine, which depends on UserSession's login state. The instance ToString writes a
 * compact JSON holding only the set fields, while the static ToString writes the full Gson form.
 */
package logic.bean;

import android.content.Context;
import android.content.Intent;

import com.food.httpsdk.util.Util;
import com.google.gson.Gson;
import com.lanvadex.andriud.ui.page.GrouponPage;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.andriud.ui.page.PartnerListPage;
import com.lanvadex.andriud.ui.page.RecommendFoodListPage;
import com.lanvadex.andriud.ui.page.ShopListPage;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.GrouponDetailActivity;
import com.lanvadex.android.tastyfood.MyBookActivity;
import com.lanvadex.android.tastyfood.MyCardActivity;
import com.lanvadex.android.tastyfood.MyCollectActivity;
import com.lanvadex.android.tastyfood.MyGrouponActivity;
import com.lanvadex.android.tastyfood.MyOrderActivity;
import com.lanvadex.android.tastyfood.MyVoucherActivity;
import com.lanvadex.android.tastyfood.RegisterActivity;
import com.lanvadex.android.tastyfood.RushToBuyActivity;
import com.lanvadex.android.tastyfood.ShopDetailActivity;
import com.lanvadex.android.tastyfood.WebViewActivity;

import java.io.Serializable;

import unnamed.LocationStore;
import unnamed.UserSession;

public class Obj implements Serializable {

    private static final long serialVersionUID = 3415753472005869681L;

    /**
     * One Gson instance shared by ToObj and the static ToString. Gson instances are thread-safe,
     * so sharing it needs no locking.
     */
    private static final Gson gson = new Gson();

    /**
     * The Intent extra key under which ToActivity attaches the Obj. The URL case writes the same
     * text as a literal, so keep the two in step if either changes.
     */
    public static final String tag = "ObjData";

    /**
     * Action codes are not contiguous; 6, 8 to 10 and 17 to 20, among others, are unused. check
     * has no default branch, so any code not listed here fails validation and ToActivity returns
     * false for it.
     */
    public static final int action_default = 0;

    public static final int action_home = 1;

    public static final int action_groupon = 2;

    public static final int action_search = 3;

    public static final int action_mine = 4;

    public static final int action_url = 5;

    public static final int action_partner = 7;

    public static final int action_storeList = 11;

    public static final int action_storeListForGroup = 12;

    public static final int action_onetobuylist = 13;

    public static final int action_groupontobuylist = 14;

    public static final int action_recommendFoodList = 15;

    public static final int action_recommendFoodChildList = 16;

    /** 跳转到店铺详情 **/
    public static final int action_storeInfo = 21;

    /** 跳转到团购详情 **/
    public static final int action_groupInfo = 22;

    /** 跳转到注册页面 **/
    public static final int action_register = 31;

    /** 跳转到我的预约**/
    public static final int action_my_booking = 42;
    
    /** 跳转到我的订单**/
    public static final int action_my_order = 41;

    /** 跳转到团购券 **/
    public static final int action_my_couponFlag = 43;

    /** 跳转到会员卡 **/
    public static final int action_my_vipcard = 44;

    /** 跳转到优惠券 **/
    public static final int action_my_voucher = 45;

    /** 跳转到我的收藏 **/
    public static final int action_my_collection = 46;

    private int action;

    /**
     * Here, and in the fields below, -1 marks a field as unset. The instance ToString skips any
     * value that is not positive, and check and DoObj treat values ≤ 0 as missing. Gson builds
     * instances through the implicit no-arg constructor, so keys absent from the JSON keep these
     * defaults.
     */
    private int provinceId = -1;

    private long cityId = -1;

    private int districtId = -1;

    private int businessAreaId = -1;

    private int businessTypeId = -1;

    private int classifyId = -1;

    private long restaurantId = -1;

    private long gbId = -1;

    private long signId = -1;

    /**
     * Starts as "" rather than null. DoObj overwrites it with the name of a RecommendBean source.
     */
    private String signName = "";

    private int isGroupBuy = -1;

    private int couponFlag = -1;

    private int isVipCard = -1;

    private int opFlag = -1;

    private String url;

    private String baseUrl;

    private double lavgCost = -1;

    private double havgCost = -1;

    /** 是否有账单 **/
    private int isBill;

    private String name;// 业务名称

    private long tagId = -1;

    private String content;

    /** 根据来源对象补全名称与cityId，返回传入的obj **/
    private static Obj DoObj(Context context, Obj obj, Object object) {
        if (object != null) {
            if (object instanceof ClassifyBean) {
                // 分类信息使用当前选择的城市
                CityBean tempCity = UserSession.getSelectedCity();
                obj.setCityId(tempCity.getCityId());
                obj.name = ((ClassifyBean) object).getName();
            } else if (object instanceof RecommendBean) {
                RecommendBean recommendBean = (RecommendBean) object;
                if (recommendBean.getCityId() > 0) {
                    obj.setCityId((int) recommendBean.getCityId());
                }
                obj.setSignName(((RecommendBean) object).getName());
            } else if (object instanceof IndexBean) {
                obj.name = ((IndexBean) object).getTagName();
            }
        }
        
        if (obj.getCityId() <= 0) {
            // 如果cityId没有，那则需要取选择的cityId
            CityBean tempCity = null;
            if (obj.getCityId() > 0) {
                // cityId 已有值
            } else {
                tempCity = UserSession.getSelectedCity();
            }

            // A null selected city leaves cityId at its current value, which sends the code on to
            // the location fallback below.
            if (tempCity != null) {
                obj.setCityId((int) tempCity.getCityId());
            }

            // 如果cityId还是没有，那么再通过定位的cityId
            if (obj.getCityId() <= 0) {
                // This is the bean written by LocationBean.save, so its cityId is whatever that
                // method's caller passed in, not a value from the SDK.
                LocationBean locationBean = LocationStore.getInstance(context).getLastLocation();
                if (locationBean != null) {
                    obj.setCityId((int) locationBean.getCityId());
                }
            }
        }
        return obj;
    }

    /**
     * Returns true whenever the string parses to a non-null Obj and check accepts it, even when
     * nothing opens: action_default, or home, search or mine with a null mainPage. Gson returns
     * null for a null or empty string, which gives false. Malformed JSON throws Gson's
     * JsonSyntaxException, and this method does not catch it. The object argument is only
     * consulted through DoObj.
     */
    public static boolean ToActivity(Context context, MainPage mainPage, String obj, Object object) {
        boolean result = false;
        Obj propertyObj = Obj.ToObj(obj);
        if (propertyObj != null) {
            if (propertyObj.check()) {
                switch (propertyObj.getAction()) {
                    case action_default:
                        break;
                    // 首页
                    case action_home:
                        // The tab methods receive the parsed Obj as it is, without DoObj, so its
                        // cityId and name stay as they were in the JSON.
                        if (mainPage != null) {
                            mainPage.clickHome(propertyObj);
                        }
                        break;
                    // 团购
                    case action_groupon:
                        Intent intent5 = CommonPageActivity.getIntent(context, GrouponPage.class);
                        intent5.putExtra(tag, DoObj(context, propertyObj, object));
                        context.startActivity(intent5);
                        break;
                    // 搜索
                    case action_search:
                        if (mainPage != null) {
                            mainPage.clickSearch(propertyObj);
                        }
                        break;
                    // 我的
                    case action_mine:
                        if (mainPage != null) {
                            mainPage.clickMine(propertyObj);
                        }
                        break;
                    // URL
                    case action_url:
                        Intent intent1 = new Intent(context, WebViewActivity.class);
                        // The literal "ObjData" equals tag, so WebViewActivity can read the extra
                        // with the same key as the other screens.
                        intent1.putExtra("ObjData", DoObj(context, propertyObj, object));
                        context.startActivity(intent1);
                        break;
                    // 商家合作
                    case action_partner:
                        // The partner list and the recommended-food list open with no extras, so
                        // the parsed fields and the object argument are ignored here.
                        context.startActivity(CommonPageActivity.getIntent(context, PartnerListPage.class));
                        break;
                    // 商家列表
                    case action_storeList:
                        Intent intent3 = CommonPageActivity.getIntent(context, ShopListPage.class);
                        intent3.putExtra(tag, DoObj(context, propertyObj, object));
                        context.startActivity(intent3);
                        break;
                    // 团购商家列表
                    case action_storeListForGroup:
                        break;
                    // 一元乐买列表
                    case action_onetobuylist:
                    // 抢购购物(团购)列表
                    case action_groupontobuylist:
                        // Both list codes fall through to the same activity. check has already
                        // required signId > 0 for either of them.
                        Intent intent6 = new Intent(context, RushToBuyActivity.class);
                        intent6.putExtra(tag, DoObj(context, propertyObj, object));
                        context.startActivity(intent6);
                        break;
                    case action_recommendFoodList:
                        context.startActivity(CommonPageActivity.getIntent(context, RecommendFoodListPage.class));
                        break;
                    case action_recommendFoodChildList:

                        break;

                    /** 跳转到店铺详情 **/
                    case action_storeInfo:
                        Intent intent7 = new Intent(context, ShopDetailActivity.class);
                        intent7.putExtra(tag, DoObj(context, propertyObj, object));
                        context.startActivity(intent7);
                        break;
                    /** 跳转到团购详情 **/
                    case action_groupInfo:
                        Intent intent9 = new Intent(context, GrouponDetailActivity.class);
                        intent9.putExtra(tag, DoObj(context, propertyObj, object));
                        context.startActivity(intent9);
                        break;
                    /** 跳转到注册页 **/
                    case action_register:
                        context.startActivity(new Intent(context, RegisterActivity.class));
                        break;

                    /** 跳转到我的订单 **/
                    case action_my_order:
                        // DoObj runs before the login test inside jumpForMine, so it fills the Obj
                        // even when a logged-in user gets an Intent without it.
                        jumpForMine(context, mainPage, MyOrderActivity.class, DoObj(context, propertyObj, object));
                        break;

                    /** 跳转到我的预约 **/
                    case action_my_booking:
                        jumpForMine(context, mainPage, MyBookActivity.class, DoObj(context, propertyObj, object));
                        break;

                    /** 跳转到我的--团购券 **/
                    case action_my_couponFlag:
                        jumpForMine(context, mainPage, MyGrouponActivity.class, DoObj(context, propertyObj, object));
                        break;

                    /** 跳转到我的--会员卡 **/
                    case action_my_vipcard:
                        jumpForMine(context, mainPage, MyCardActivity.class, DoObj(context, propertyObj, object));
                        break;

                    /** 跳转到我的--优惠劵 **/
                    case action_my_voucher:
                        jumpForMine(context, mainPage, MyVoucherActivity.class, DoObj(context, propertyObj, object));
                        break;

                    /** 跳转到我的--我的收藏 **/
                    case action_my_collection:
                        jumpForMine(context, mainPage, MyCollectActivity.class, DoObj(context, propertyObj, object));
                        break;
                    default:
                        break;
                }
                // Set after any branch of the switch, including those that started nothing.
                result = true;
            }
        }
        return result;
    }

    /**
     * Gson returns null for null or empty input, and ToActivity relies on that for its null test.
     */
    public static Obj ToObj(String str) {
        return gson.fromJson(str, Obj.class);
    }

    /**
     * Unlike the instance ToString, this writes every non-null field, -1 sentinels included. Gson
     * leaves out null fields by default.
     */
    public static String ToString(Obj obj) {
        return gson.toJson(obj);
    }

    /**
     * When logged in, it starts clazz with a bare Intent, so obj is not passed on. When not logged
     * in, obj goes to mainPage.clickMine. If mainPage is null as well, nothing happens.
     */
    private static void jumpForMine(Context context, MainPage mainPage, Class<?> clazz, Obj obj) {
        if (UserSession.isLogin()) {
            Intent intent6 = new Intent(context, clazz);
            context.startActivity(intent6);
        } else if (mainPage != null) {
            mainPage.clickMine(obj);
        }
    }

    /**
     * Builds JSON by hand. action always comes first, followed only by fields that are positive or
     * non-empty. Example: action 21 with restaurantId 88 and everything else unset gives
     * {"action":21,"restaurantId":88}. baseUrl, name, signName, tagId and isBill are never
     * written, so parsing the result back with ToObj leaves them at their defaults.
     */
    public String ToString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("\"action\":" + action);

        if (provinceId > 0) {
            sb.append(",\"provinceId\":" + provinceId);
        }

        if (cityId > 0) {
            sb.append(",\"cityId\":" + cityId);
        }

        if (districtId > 0) {
            sb.append(",\"districtId\":" + districtId);
        }

        if (businessAreaId > 0) {
            sb.append(",\"businessAreaId\":" + businessAreaId);
        }

        if (businessTypeId > 0) {
            sb.append(",\"businessTypeId\":" + businessTypeId);
        }

        if (classifyId > 0) {
            sb.append(",\"classifyId\":" + classifyId);
        }

        if (restaurantId > 0) {
            sb.append(",\"restaurantId\":" + restaurantId);
        }

        if (gbId > 0) {
            sb.append(",\"gbId\":" + gbId);
        }

        if (signId > 0) {
            sb.append(",\"signId\":" + signId);
        }

        // A string field is included only when Util.isNotEmpty accepts it, and its value is placed
        // between quotes exactly as stored.
        if (Util.isNotEmpty(content)) {
            sb.append(",\"content\":\"" + content + "\"");
        }

        if (isGroupBuy > 0) {
            sb.append(",\"isGroupBuy\":" + isGroupBuy);
        }

        if (couponFlag > 0) {
            sb.append(",\"couponFlag\":" + couponFlag);
        }

        if (isVipCard > 0) {
            sb.append(",\"isVipCard\":" + isVipCard);
        }

        if (opFlag > 0) {
            sb.append(",\"opFlag\":" + opFlag);
        }

        if (Util.isNotEmpty(url)) {
            sb.append(",\"url\":\"" + url + "\"");
        }

        if (lavgCost > 0) {
            sb.append(",\"lavgCost\":" + lavgCost);
        }

        if (havgCost > 0) {
            sb.append(",\"havgCost\":" + havgCost);
        }

        sb.append("}");
        return sb.toString();
    }

    /**
     * Checks the fields each action needs. url must not be empty for action_url. Both buy-list
     * codes need signId > 0. Store detail needs restaurantId > 0, and groupon detail needs both
     * restaurantId and gbId > 0. recommendFoodChildList and every unlisted code give false; the
     * rest give true. Example: {"action":22,"restaurantId":3} leaves gbId at -1 and is rejected.
     */
    public boolean check() {
        boolean result = false;
        switch (action) {
        // 默认值
            case action_default:
                result = true;
                break;

            // 首页
            case action_home:
                result = true;
                break;
            // 团购
            case action_groupon:
                result = true;
                break;
            // 搜索
            case action_search:
                result = true;
                break;
            // 我的
            case action_mine:
                result = true;
                break;
            // url
            case action_url:
                result = !Util.isEmpty(url);
                break;
            // 商家合作
            case action_partner:
                result = true;
                break;
            // 商家列表
            case action_storeList:
                result = true;
                break;
            // 团购商家列表
            case action_storeListForGroup:
                result = true;
                break;
            // 一元乐买列表
            case action_onetobuylist:
                // 抢购购物(团购)列表
            case action_groupontobuylist:
                result = signId > 0;
                break;
            case action_recommendFoodList:
                result = true;
                break;
            // Falls out with result still false, so this action never passes validation and
            // ToActivity never dispatches it.
            case action_recommendFoodChildList:
                break;

            /** 跳转到店铺详情 **/
            case action_storeInfo:
                result = restaurantId > 0;
                break;
            /** 跳转到团购详情 **/
            case action_groupInfo:
                result = restaurantId > 0 && gbId > 0;
                break;
            /** 跳转到注册页 **/
            case action_register:
                result = true;
                break;

            /** 跳转到我的预约 **/
            case action_my_booking:
                result = true;
                break;

            /** 跳转到我的--团购券 **/
            case action_my_couponFlag:
                result = true;
                break;

            /** 跳转到我的--会员卡 **/
            case action_my_vipcard:
                result = true;
                break;

            /** 跳转到我的--优惠劵 **/
            case action_my_voucher:
                result = true;
                break;

            /** 跳转到我的--我的收藏 **/
            case action_my_collection:
                result = true;
                break;

            /** 跳转到我的订单 **/
            case action_my_order:
                result = true;
                break;
        }
        return result;
    }

    public int getAction() {
        return action;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getBusinessAreaId() {
        return businessAreaId;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public long getCityId() {
        return cityId;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getContent() {
        return content;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public int getDistrictId() {
        return districtId;
    }

    public long getGbId() {
        return gbId;
    }

    public double getHavgCost() {
        return havgCost;
    }

    public int getIsBill() {
        return isBill;
    }

    public int getIsGroupBuy() {
        return isGroupBuy;
    }

    public int getIsVipCard() {
        return isVipCard;
    }

    public double getLavgCost() {
        return lavgCost;
    }

    public String getName() {
        return name;
    }

    public int getOpFlag() {
        return opFlag;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public long getRestaurantId() {
        return restaurantId;
    }

    public long getSignId() {
        return signId;
    }

    public String getSignName() {
        return signName;
    }

    public long getTagId() {
        return tagId;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBusinessAreaId(int businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setGbId(long gbId) {
        this.gbId = gbId;
    }

    public void setHavgCost(double havgCost) {
        this.havgCost = havgCost;
    }

    public void setIsBill(int isBill) {
        this.isBill = isBill;
    }

    public void setIsGroupBuy(int isGroupBuy) {
        this.isGroupBuy = isGroupBuy;
    }

    public void setIsVipCard(int isVipCard) {
        this.isVipCard = isVipCard;
    }

    public void setLavgCost(double lavgCost) {
        this.lavgCost = lavgCost;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpFlag(int opFlag) {
        this.opFlag = opFlag;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
