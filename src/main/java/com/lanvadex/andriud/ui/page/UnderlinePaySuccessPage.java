/*
 * Shows the payment-success page for one order. onInitData reads an OrderBean from the bundle
 * under "data". createView inflates the layout once and binds the bean, converted by toBookBean,
 * through XParser. toBookList opens the bill payment list with "firstPage" set to 1 and finishes
 * the host activity, so going back does not return here. back forwards to the activity's back
 * handling.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.MyUnderlinePayActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.OrderBean;

import luki.x.XParser;

/**
 * 支付成功页
 */
public class UnderlinePaySuccessPage extends AbstractUIPage<BaseBusinessActivity> {

    OrderBean bean;

    public UnderlinePaySuccessPage(BaseBusinessActivity activity) {
        super(activity);
    }

    private void findViews() {
        curMyView = LayoutInflater.from(context).inflate(
                R.layout.activity_popular_pay_success,null);
        // bean must already be set by onInitData, because it is dereferenced here with no null
        // check.
        XParser.parsed(this, bean.toBookBean(), curMyView, null);
    }

    @Override
    public <E extends Activity> View createView(E activity, int position) {
        if (this.curMyView == null) {
            findViews();
        }
        return curMyView;
    }

    @Override
    protected void onInitData(Bundle b) {
        super.onInitData(b);
        this.bean = (OrderBean) b.getSerializable("data");
    }

    void toBookList(View v) {
        Intent intent = new Intent(context, MyUnderlinePayActivity.class);
        intent.putExtra("firstPage", 1);
        context.startActivity(intent);
        bActivity.finish();
    }

    void back(View v) {
        bActivity.onBackPressed();
    }

}
