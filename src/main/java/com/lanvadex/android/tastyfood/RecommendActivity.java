/*
 * Lists the recommendation types of one restaurant in a pull-to-refresh list and lets the user add
 * a recommendation. onCreate requires the restaurantId and storeName extras, builds the views,
 * listeners and adapter, then loads page 1. initData is public and takes a page number; each load
 * hands its results to a ListLoadCallback bound to the list, page, adapter and loading view. A
 * successful return from SelectFoodActivity reloads page 1 and passes RESULT_OK on to the calling
 * activity.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;

import unnamed.ListLoadCallback;
import unnamed.RecommendClickListener3;
import unnamed.RecommendItemClickListener2;
import unnamed.RecommendListListener;
import unnamed.RecommendTypeAdapter;
import unnamed.RetryLoadListener;

public class RecommendActivity extends BaseBusinessActivity {
    private View vTitleBack;
    private TextView tvSubTitle;
    private TextView tvRecommend;
    private XListView lvList;
    private XLoadingView mXLoadingView;
    
    public long restaurantId;
    public String storeName;
    public RecommendTypeAdapter adapter;
    public boolean isRefresh = true;
    
    private void findViews() {
    	setContentView(R.layout.activity_recommend);
    	vTitleBack = findViewById(R.id.recommend_title_back);
    	tvSubTitle = (TextView) findViewById(R.id.recommend_subtitle);
    	tvRecommend = (TextView) findViewById(R.id.recommend_recommend);
    	lvList = (XListView) findViewById(R.id.lv_list);
        lvList.setPullRefreshEnable(true);
        
        // A null or empty storeName shows an empty subtitle.
        tvSubTitle.setText(TextUtils.isEmpty(storeName)?"":storeName);
    	
    	mXLoadingView = (XLoadingView) findViewById(R.id.x_loading_view);
        mXLoadingView.setOnLoadListener(new RetryLoadListener(this));
        lvList.setXListViewListener(new RecommendListListener(this));
    }
    
    /**
     * The callback captures lvList, adapter and mXLoadingView at call time, so findViews and
     * adapter creation must run before the first call.
     */
    public final void initData(int curPage) {
        ActionHelper.taskRecommendTypeList(context, restaurantId, curPage,  new ListLoadCallback<>(lvList, curPage, adapter, mXLoadingView));
    }

    private void setListeners() {
    	RecommendClickListener3 l = new RecommendClickListener3(this);
		vTitleBack.setOnClickListener(l);
		tvRecommend.setOnClickListener(l);
		lvList.setOnItemClickListener(new RecommendItemClickListener2(this));
	}
    
    /**
     * Request code 202 is also sent as the code extra; onActivityResult checks only the result
     * code, not the request code.
     */
    public void clickRecommend() {
        Intent intent = new Intent(this, SelectFoodActivity.class);
        intent.putExtra("restaurantId", restaurantId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("code", 202);
        startActivityForResult(intent, 202);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads from page 1 and marks this screen's own result OK for the activity
        // that opened it.
        if(resultCode==RESULT_OK) {
            initData(1);
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras are required; without them the screen finishes and the return skips all view
        // and data setup.
        if(intent.hasExtra("restaurantId") && intent.hasExtra("storeName")) {
            restaurantId = intent.getLongExtra("restaurantId", -1);
            storeName = intent.getStringExtra("storeName");
        } else {
            finish();
            return;
        }
        findViews();
        setListeners();
        // The adapter is created after findViews but before initData(1), which passes it to the
        // load callback.
        adapter = new RecommendTypeAdapter(this);
        lvList.setAdapter(adapter);
        initData(1);
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	closeLoading();
    }
    
}
