/*
 * Shows one group activity identified by eatId and lets the user sign up, cancel it, collect it,
 * share it, comment on it or swap its restaurant. onInitData reads the launch bundle, then
 * createView inflates the page, starts the loading view and checks the collection state; server
 * replies arrive in callback objects that each receive this page. initView sets the main button
 * from mPartnerBean, so that bean has to be loaded before it runs. The container flag switches
 * modes: when set, details are fetched with custId -1, the restaurant can be changed and the main
 * button cancels the activity; otherwise the button signs up. Screens it opens report back through
 * onActivityResult by request code.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.customview.ShareDialog;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.LoginActivity;
import com.lanvadex.android.tastyfood.PersonActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.CollectionCardBean;
import logic.bean.Obj;
import logic.bean.PartnerBean;
import logic.bean.StoreBean;

import unnamed.PartnerBookingCallback;
import unnamed.PartnerCancelCallback;
import unnamed.PartnerCancelCollectCallback;
import unnamed.PartnerCancelDialogListener;
import unnamed.PartnerCollectCallback;
import unnamed.PartnerCollectionCallback;
import unnamed.PartnerInfoCallback;
import unnamed.PartnerInfoLoadListener;
import unnamed.PartnerSignUpCallback;
import unnamed.UserSession;

/**
 * 组局详情界面
 */
public class PartnerInfoPage extends AbstractUIPage<BaseBusinessActivity> implements View.OnClickListener{

    private LinearLayout haveShop;
    private TextView datingshop;
    private String datingshopName;
    /**
     * Request code for the login screen opened when a logged-out user tries to sign up; on success
     * the sign-up is retried.
     */
    private static final int REQUEST_JOINEAT = 2001;

    public XLoadingView mXLoadingView;
    public TextView vPartnerJoin;
    public ImageView vCollect;
    private View vChangeRestaurant;
    public PartnerBean mPartnerBean;
    public long eatId;
    public boolean container;
    private boolean isFromNormalList;
    private ShareDialog shareDialog;
    /**
     * While null, tapping the collect icon runs a new check instead of toggling.
     */
    public CollectionCardBean collectionBean;


    public PartnerInfoPage(BaseBusinessActivity parent) {
        super(parent);
    }

    @Override
    protected void onInitData(Bundle param) {
        super.onInitData(param);
        // Missing keys default to 0 for eatId and false for both flags; param is read directly, so
        // it must not be null.
        eatId = param.getLong("eatId", 0L);
        container = param.getBoolean("container", false);
        isFromNormalList = param.getBoolean("isFromNormalList",false);
        shareDialog = new ShareDialog(context);

    }

    @Override
    public <E extends Activity> View createView(E parent, int index) {
        if (curMyView != null) {
            return curMyView;
        }
        // findViews must come before checkCollection, which disables the vCollect it finds.
        findViews();

        datingshopName=datingshop.getText().toString();

        // Starts the loading view, whose load listener was given this page in findViews.
        mXLoadingView.startLoad();
        checkCollection();

        return curMyView;
    }

    public void getData() {
        long custId = UserSession.getCustId();
        // In container mode the request sends custId -1 instead of the logged-in user's id.
        if (container) custId = -1L;
        ActionHelper.taskEatInfo(context, eatId, custId, new PartnerInfoCallback(this));
    }

    private void findViews() {
        curMyView = LayoutInflater.from(context).inflate(
                R.layout.activity_partner_info, null);
        haveShop= (LinearLayout) findViewById(R.id.ll_havestore);
        datingshop=(TextView) findViewById(R.id.activityname_song);
        mXLoadingView = (XLoadingView) curMyView.findViewById(R.id.xloadingview);
        mXLoadingView.setOnLoadListener(new PartnerInfoLoadListener(this));
        vPartnerJoin = (TextView) findViewById(R.id.tv_apply_sign_up);
        vChangeRestaurant = findViewById(R.id.tv_change_restaurant);
        // container is read here, so onInitData must have set it before createView; in that mode
        // the change-restaurant link shows and the remaining-places label and restaurant block are
        // hidden.
        if (container) {
            vChangeRestaurant.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_partner_residue).setVisibility(View.GONE);
            findViewById(R.id.layout_restaurant).setVisibility(View.GONE);
        }
        vChangeRestaurant.setOnClickListener(this);
        findViewById(R.id.tv_see_all_comm).setOnClickListener(this);
        findViewById(R.id.tv_apply_sign_up).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        vCollect = (ImageView) findViewById(R.id.iv_collect);
        vCollect.setOnClickListener(this);
        findViewById(R.id.activityname_song).setOnClickListener(this);
        findViewById(R.id.ll_accjoincont).setOnClickListener(this);
    }

    public final void initView() {
        PartnerBean.Status status = mPartnerBean.getStatus();
        // Opened from the normal list with a status other than ING, a toast names the reason
        // (other statuses show none), the result is set to RESULT_OK and the screen finishes; the
        // rest of the method still runs.
        if(isFromNormalList&&status!= PartnerBean.Status.ING){
            switch (status){
                case CANCEL:
                    showToast("该活动已取消");
                    break;
                case FINISH:
                    showToast("该活动已结束");
                    break;
                case END:
                    showToast("该活动已过报名时间");
                    break;
                case FULL:
                    showToast("该活动名额已被选满");
                    break;
            }
            bActivity.setResult(Activity.RESULT_OK);
            bActivity.finish();
        }
        if (container) {
            // Compares numeric status codes: the change link hides once a booking id exists or the
            // code is above ING's, and the button offers cancelling while the code is below
            // FINISH's, otherwise it shows the status text, disabled.
            if (mPartnerBean.getBookingId() > 0 || status.getStatus() > PartnerBean.Status.ING.getStatus()) {
                vChangeRestaurant.setVisibility(View.GONE);
            }
            if (status.getStatus() < PartnerBean.Status.FINISH.getStatus()) {
                vPartnerJoin.setText("取消活动");
                vPartnerJoin.setEnabled(true);
            } else {
                vPartnerJoin.setText(mPartnerBean.activityStatus());
                vPartnerJoin.setEnabled(false);
            }
        } else {
            // Outside container mode the bean supplies the button's text, enabled state and
            // background together.
            vPartnerJoin.setText(mPartnerBean.normalStatus());
            vPartnerJoin.setEnabled(mPartnerBean.normalEnable());
            vPartnerJoin.setBackgroundResource(mPartnerBean.normalRes());
        }

        // 店铺信息
        if (TextUtils.isEmpty(mPartnerBean.getImgUrl())) {
            XImageView shop_icon = (XImageView) findViewById(R.id.shop_icon);
            shop_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.partner_store_default));
        }
    }

    @Override
    protected void onRefresh(Bundle param) {
        super.onRefresh(param);
        // A refresh bundle carrying "status" skips reloading; any other bundle restarts the load.
        if (!param.containsKey("status"))
            mXLoadingView.startLoad();
    }

    /**
     * 添加组局收藏
     */
    private void collect() {
        ActionHelper.taskAddEatCollection(context, eatId, new PartnerCollectCallback(this));
    }

    /**
     * 删除收藏
     */
    private void cancelCollect() {
        // Needs collectionBean to be non-null; onClick calls this only after checking it.
        ActionHelper.taskDelCollection(context, collectionBean.getCollectionId(), new PartnerCancelCollectCallback(this));
    }

    /**
     * 活动取消
     */
    public final void cancelPartner() {
        ActionHelper.taskCancelEat(context, eatId, new PartnerCancelCallback(this));
    }

    private void joinEat() {
        // Logged-out users go to login first, and REQUEST_JOINEAT brings them back to joinEat once
        // login returns RESULT_OK.
        if (UserSession.isLogin()) {
            ActionHelper.taskJoinEat(context, eatId, new PartnerSignUpCallback(this));
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            bActivity.startActivityForResult(intent, REQUEST_JOINEAT);
        }
    }

    private void checkCollection() {
        // Does nothing when logged out; otherwise the collect icon is disabled before the check
        // request goes out.
        if (UserSession.isLogin()) {
            vCollect.setEnabled(false);
            ActionHelper.taskCheckEatCollection(context, eatId, new PartnerCollectionCallback(this));
        }
    }

    private void cancelPartnerClick() {
        // Does nothing until details have loaded; e.g. 3 joined gives "该活动目前已有3人报名，确定要取消活动吗？",
        // while 0 joined swaps in the no-one-joined message, and only the OK listener acts.
        if (mPartnerBean == null) return;
        String msg = "该活动目前已有" + mPartnerBean.getJoinSize() + "人报名，确定要取消活动吗？";
        if (mPartnerBean.getJoinSize() == 0) {
            msg = "该活动目前无人报名，确定要取消活动吗？";
        }
        MessageAlertDialog.createNormalDialog(context).setMessage(msg)
                .setOnOkClickListener(new PartnerCancelDialogListener(this)).show();
    }

    private void changeStore() {
        // Search filter for the selected city with no keyword, district and business area -1, type
        // 0 and selection mode on; the pick returns under 1014.
        Obj obj = new Obj();
        obj.setCityId((int) UserSession.getSelectedCity().getCityId());
        obj.setContent("");
        obj.setDistrictId(-1);
        obj.setBusinessAreaId(-1);
        obj.setBusinessTypeId(0);
        Intent intent = new Intent(context, SearchResultShopActivity.class);
        intent.putExtra("area_name", "全部商圈");
        intent.putExtra("districtId_position", 0);
        intent.putExtra("type", 0);
        intent.putExtra("ObjData", obj);
        intent.putExtra("extra_isSelect", true);
        bActivity.startActivityForResult(intent, 1014);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled: REQUEST_JOINEAT retries sign-up, 32768 is the login
        // opened from the collect icon and reruns the check, 1014 carries the chosen StoreBean in
        // "data", and 1006 follows the comment screen and fetches details again.
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_JOINEAT:
                    // 登录后报名
                    joinEat();
                    break;
                case 32768:

                    checkCollection();
                    break;
                case 1014:
                    //获取选择的餐厅
                    StoreBean storeBean = (StoreBean) data.getSerializableExtra("data");
                    changeStoreAction(storeBean.getRestaurantId(), storeBean.getBusinessTime(), storeBean.getName()
                            , storeBean.getRebate(), storeBean.getOpFlag());
                    break;
                case 1006:
                    getData();
                    break;
            }
        }
    }

    private void changeStoreAction(long restaurantId, String businessTime, String name, double rebate, int status) {
        // Shows loading, then sends the store change; the store's hours, name, rebate and flag go
        // to PartnerBookingCallback together with the restaurant id.
        bActivity.showLoading();
        ActionHelper.taskChangeEatStore(context, eatId, restaurantId, new PartnerBookingCallback(this, bActivity, status, restaurantId, businessTime, name, rebate));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId())  {
            // The main button cancels in container mode and signs up otherwise.
            case R.id.tv_apply_sign_up:
                if (container) {
                    cancelPartnerClick();
                } else {
                    joinEat();
                }
                break;
            case R.id.tv_share:
                // Sharing waits until mPartnerBean has loaded.
                if (null!=mPartnerBean){
                    shareDialog.init(true,mPartnerBean);
                    shareDialog.show();
                }
                break;
            case R.id.iv_collect:
                // Logged in, a known collection state is toggled and an unknown one is checked
                // again; logged out, login opens under 32768.
                if (UserSession.isLogin()) {
                    if (collectionBean != null) {
                        if (collectionBean.isCollection()) {
                            cancelCollect();
                        } else {
                            collect();
                        }
                    } else {
                        checkCollection();
                    }
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    bActivity.startActivityForResult(intent,
                            32768);
                }
                break;
            case R.id.tv_change_restaurant:
                changeStore();
                break;
            case R.id.activityname_song:
                intent= new Intent(context,ShopDetailActivity.class);
                Obj obj = new Obj();
                obj.setRestaurantId(mPartnerBean.getRestaurantId());
                intent.putExtra("ObjData",obj);
                context.startActivity(intent);
                break;
            case R.id.tv_comment:
                // The comment screen opens for result 1006 so details reload afterwards; the full
                // comment list opens without a result.
                intent=CommonPageActivity.getIntent(context, PartnerAddComment.class);
                intent.putExtra("eatId", eatId);
                bActivity.startActivityForResult(intent, 1006);
                break;
            case R.id.tv_see_all_comm:
                intent=CommonPageActivity.getIntent(context, PartnerCommentListPage.class);
                intent.putExtra("eatId", eatId);
                context.startActivity(intent);
                break;
            case R.id.ll_accjoincont:
                PersonActivity.toPersonActivity(bActivity, mPartnerBean.getCustId());
                break;
        }
    }
}
