/*
 * Lists the user's vouchers in a list that can be pulled to refresh or to load more, and lets the
 * user redeem a voucher by typing its serial number. onCreate builds the views through findViews,
 * reads the isSelect extra, attaches a VoucherAdapter and requests page 1. Later pages and
 * refreshes go through getData, whose ListLoadCallback feeds the list, the adapter and the loading
 * view. The static FROM_ORDER_COMMIT flag is set before launch, changes only the empty-list text,
 * and is cleared on first use.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import java.util.List;

import logic.bean.VoucherBean;

import unnamed.ListLoadCallback;
import unnamed.SwipeInjectAdapter;
import unnamed.VoucherAdapter;
import unnamed.VoucherDetailClickListener;
import unnamed.VoucherHandler;
import unnamed.VoucherListListener;
import unnamed.VoucherLoadListener;
import unnamed.VoucherReceiveCallback;

/**
 * <p>
 * Function: 我的抵价券
 */
public class MyVoucherActivity extends BaseBusinessActivity implements View.OnClickListener{

    private TextView tvDes;
    /** 是否是订单界面跳转至此 */
    public static boolean FROM_ORDER_COMMIT = false;
    /** 是否可选择1:是；0:否 */
    public boolean isSelect;
    /** 可用抵价券 TextView */
    public TextView tv_CanUse;
    /** 过期抵价券 TextView */
    public TextView tv_lost;
    /** 输入抵价券EditText */
    public EditText et_input_volumes;
    private LinearLayout ll_volumes_get;
    public int mClickPosition;
    /** 装载抵价券的List */
    private List<VoucherBean> beans;
    private XListView lvList;
    /** 抵价券页面适配器 */
    public SwipeInjectAdapter<VoucherBean> adapter;

    private XLoadingView mXLoadingView;
    public Handler handler = new VoucherHandler(this);

    private void findViews() {
        setContentView(R.layout.activity_my_voucher);
        et_input_volumes = (EditText) findViewById(R.id.et_input_volumes);
        ll_volumes_get = (LinearLayout) findViewById(R.id.ll_volumes_get);
        ll_volumes_get.setOnClickListener(this);

        tvDes = (TextView) findViewById(R.id.tvDes);
        tvDes.setOnClickListener(new VoucherDetailClickListener(MyVoucherActivity.this));
        mXLoadingView = (XLoadingView) findViewById(R.id.xlvLoading);
        mXLoadingView.setEmptyImage(R.drawable.default_icon);
        mXLoadingView.setHtmlEmptyText(true);
        /** 是否是订单界面跳转至此 */
        if (FROM_ORDER_COMMIT){
            mXLoadingView.setEmptyText("<FONT COLOR='black'>该单没有可使用的抵用券！</FONT>");
            FROM_ORDER_COMMIT = false;
        } else{
            mXLoadingView.setEmptyText("<FONT COLOR='black'>您还没有抵用券！</FONT>");
        }
        mXLoadingView.setOnLoadListener(new VoucherLoadListener(MyVoucherActivity.this));
        lvList = (XListView) findViewById(R.id.vList);
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(new VoucherListListener(MyVoucherActivity.this));
    }

    /**
     * 获取抵价券页面数据(分页加载)
     */
    public final void getData(int pageNum) {
        // The selection flag goes to the request as 1 when isSelect is true and 0 otherwise. The
        // callback receives the page number and the adapter field, so adapter must already be set,
        // as onCreate does before calling getData(1).
        ActionHelper.taskVouchersAction(context, 0, isSelect ? 1 : 0, pageNum,new ListLoadCallback<VoucherBean>(
                lvList,pageNum,adapter,mXLoadingView));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.ll_volumes_get:
                String volume =et_input_volumes.getText().toString();
                // An empty serial number makes no request: focus moves to the field and an error
                // is shown on it.
                if (TextUtils.isEmpty(volume)){
                    et_input_volumes.requestFocus();
                    et_input_volumes.setError("请先输入抵用卷序列号");
                    return;
                }
                ActionHelper.exchangeVoucher(context, volume, new VoucherReceiveCallback(MyVoucherActivity.this,null));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        // A missing extra defaults to false, so requests send 0 for the selection flag.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        adapter = new VoucherAdapter(MyVoucherActivity.this,R.layout.voucher_neighbour_cell);
        lvList.setAdapter(adapter);

        // Runs last because getData uses lvList and adapter, which findViews and the lines above
        // assign.
        getData(1);
    }

}
