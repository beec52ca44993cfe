/*
 * Lists the stores in the selected city that accept bill payment, in a list that supports
 * pull-to-refresh and load-more and is fed by getData. createView builds the views only once.
 * enter starts the first load only when a city is chosen, the list is empty and no load is
 * running. jump opens the bill list for the store held in ser when the user is logged in.
 * Otherwise it sends the user to login with request code 106 and remembers the target, so
 * notifyView can retry the jump when login returns.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.StoreListAction.StoreListType;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.andriud.ui.widget.XLoadingView;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.LoginActivity;
import com.lanvadex.android.tastyfood.R;

import java.io.Serializable;

import logic.bean.FilterParam;
import logic.bean.Obj;

import unnamed.ListLoadCallback;
import unnamed.PageEnterParam;
import unnamed.UnderlinePayClickListener;
import unnamed.UnderlinePayListListener;
import unnamed.UnderlinePayLoadListener;
import unnamed.UnderlinePayStoreAdapter;
import unnamed.UserSession;

public class UnderlinePayPage extends AbstractUIPage<BaseBusinessActivity>
        implements MainPage.PageDataListener {
    public UnderlinePayStoreAdapter adapter;
    private XListView lvList;
    public Serializable ser;
    private View vSearch;
    private XLoadingView mXLoadingView;
    private Class<?> mJumpClass;

    public UnderlinePayPage(BaseBusinessActivity activity) {
        super(activity);
    }

    private void findViews() {
        curMyView = LayoutInflater.from(context).inflate(
                R.layout.module_underline_pay_page, null);

        mXLoadingView = ((XLoadingView) curMyView.findViewById(R.id.load_view));
        mXLoadingView.setEmptyText("当前没有支持买单的店家");
        mXLoadingView.setOnLoadListener(new UnderlinePayLoadListener(this));
        vSearch = curMyView.findViewById(R.id.underline_pay_btn_search);
        vSearch.setOnClickListener(new UnderlinePayClickListener(this));
        lvList = (XListView) curMyView.findViewById(R.id.underline_pay_popular_list);
        lvList.setPullLoadEnable(true);
        lvList.setPullRefreshEnable(true);
        lvList.setXListViewListener(new UnderlinePayListListener(this));
        // The adapter starts with a null second argument; getData later hands it to
        // ListLoadCallback along with the list and the loading view.
        adapter = new UnderlinePayStoreAdapter(this, null);
        lvList.setAdapter(adapter);

    }

    /**
     * clazz is only stored for the retry after login; the logged-in branch opens
     * UnderlinePayBookListPage whatever clazz is, passing ser as "storeBean".
     */
    public final void jump(Class<?> clazz) {
        if (UserSession.isLogin()) {
            Intent it = CommonPageActivity.getIntent(context,
                    UnderlinePayBookListPage.class);
            it.putExtra("storeBean", ser);
            context.startActivity(it);
            // Clearing mJumpClass stops a later result with code 106 from jumping again.
            mJumpClass = null;
        } else {
            Intent it = new Intent(bActivity, LoginActivity.class);
            mJumpClass = clazz;
            bActivity.startActivityForResult(it, 106);
        }
    }

    @Override
    public <E extends Activity> View createView(E activity, int position) {
        if (curMyView == null) {
            findViews();
        }
        return curMyView;
    }

    @Override
    public int enter(PageEnterParam<?> params) {
        // A city id of 0 counts as no city selected, so no load starts. The count and isLoading
        // checks stop a page re-entry from starting a duplicate request.
        if (UserSession.getSelectedCity().getCityId() != 0
                && adapter.getCount() == 0&&!lvList.isLoading()) {
            mXLoadingView.startLoad();
        }
        return 0;
    }

    @Override
    public void setData(Obj data) {

    }

    public void getData(int page) {
        @SuppressWarnings("rawtypes")
        ListLoadCallback lCallback = new ListLoadCallback(lvList, page,
                adapter, mXLoadingView);
        FilterParam param = new FilterParam();
        // isBill is the only field set on the filter. The same page value goes to both the
        // callback and the request, so the two agree.
        param.isBill = 1;
        ActionHelper.taskStoreList(context, StoreListType.STORE,
                UserSession.getSelectedCity().getCityId(), -1, -1, -1, -1, -1,
                null, page, "", param, lCallback);
    }

    @Override
    public void notifyView(int requestCode, Bundle data) {
        switch (requestCode) {
            case 106 :
                // mJumpClass is non-null only after jump went to login. If the user is still not
                // logged in, jump opens login again, but the next line clears mJumpClass, so a
                // later result does not retry.
                if (mJumpClass != null) {
                    jump(mJumpClass);
                    mJumpClass = null;
                }
                break;
            default :

                break;
        }
        // The superclass still receives every request code, including 106.
        super.notifyView(requestCode, data);
    }
}
