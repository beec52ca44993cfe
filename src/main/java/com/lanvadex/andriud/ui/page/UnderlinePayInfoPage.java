/*
 * Shows the confirmation page for one booking. onInitData reads a BookBean from the bundle under
 * "data". createView then inflates the layout once, binds the bean into it through XParser, and
 * sets the pay-status text and left icon from the bean. The bundle must arrive before the first
 * createView, because findViews reads bean without a null check.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.BookBean;
import logic.bean.Obj;

import luki.x.XParser;

/**
 * 信息确认页
 */
public class UnderlinePayInfoPage extends AbstractUIPage<BaseBusinessActivity> {

    BookBean bean;
    /**
     * 支付状态
     */
    private TextView vPayStatus;

    public UnderlinePayInfoPage(BaseBusinessActivity activity) {
        super(activity);
    }

    private void findViews() {
        curMyView = LayoutInflater.from(context).inflate(
                R.layout.activity_popular_papy_info, null);
        XParser.parsed(this, bean,curMyView, null);
        vPayStatus = (TextView) findViewById(R.id.my_popular_info_pay_status);
        vPayStatus.setText(bean.payStatus());
		// getPayStatus is passed as a drawable resource id for the left side; the zeros leave the
		// other three sides without a drawable.
		vPayStatus.setCompoundDrawablesWithIntrinsicBounds(bean.getPayStatus(), 0, 0, 0);
        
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
		bean = (BookBean) b.getSerializable("data");
	}


    /**
     * Opens the shop detail screen, passing the restaurant and business type ids wrapped in an Obj
     * under the "ObjData" extra.
     */
    void toRestaurant(View v) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        Obj obj = new Obj();
        obj.setRestaurantId(bean.getRestaurantId());
        obj.setBusinessTypeId(bean.getBusinessTypeId());
        intent.putExtra("ObjData", obj);
        context.startActivity(intent);
    }
}
