/*
 * Shows the voucher usage description by loading an HTML page from the app's assets into a WebView
 * once the layout is set.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

/**
 * 抵价券的具体说明
 */
public class MyVoucherDesActivity extends BaseBusinessActivity{

    private WebView wvVoucher;

    private void findView(){
        wvVoucher = (WebView) findViewById(R.id.wvVoucher);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher_des);
        // Must follow setContentView, since findViewById searches the layout set there.
        findView();
        wvVoucher.loadUrl("file:\\android_asset\\html" + "\\voucher_des.html");
    }

}
