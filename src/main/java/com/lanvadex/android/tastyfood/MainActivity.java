/*
 * Runs the app's main screen. onCreate starts a network statistics library, writes first-launch
 * preference defaults, tries an automatic login from the stored user, registers three broadcast
 * receivers, shows a MainPage, and routes any "ObjData" intent extra to Obj.ToActivity. Location
 * results, activity results and lifecycle events are passed to the current page as integer codes
 * through curPage.notifyView. Receivers registered in initBroadcast are unregistered in
 * stopBroadcast from onDestroy, so the two methods must stay paired.
 */
package com.lanvadex.android.tastyfood;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.amap.api.location.AMapLocation;
import com.mellerex.network.stat.NetStat;
import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.reveiver.NetWorkStatusChangeReveiver;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.andriud.ui.widget.XImageView;

import logic.bean.Obj;
import logic.bean.UserBean;

import unnamed.UserDao;
import unnamed.PrefsUtil;
import unnamed.DebugLog;
import unnamed.UserSession;
import unnamed.WaZuanReceiver;
import unnamed.MainMessageHandler;
import unnamed.PageRefreshReceiver;
import unnamed.PageNotifyListener;

public class MainActivity extends BaseBusinessActivity {
    /**
     * Listens for the "com.tastyfood.message" action; it is created in initBroadcast, not at
     * construction.
     */
    private PageRefreshReceiver broadcast;// 广播接收者
    private NetWorkStatusChangeReveiver netWorkStatusChangeReveiver;
    /**
     * Unlike the other two receivers, this one is built when the activity object is constructed;
     * initBroadcast only registers it.
     */
    private BroadcastReceiver regReceiver = new WaZuanReceiver(this);//广播接收
    private Intent startIntent;
    MessageAlertDialog alertDialog;
    
    /**
     * The image loader is initialized whether or not isAutoLogin is set. A login task is started
     * only when the flag is true, no session is logged in, and the DAO returns a stored user. Any
     * exception is printed and swallowed, so onCreate carries on.
     */
    private void doInit(boolean isAutoLogin) {
        try {
            // 初始化图片加载器
            XImageView.initImageLoader(this);
            if (isAutoLogin) {
                // 自动登录处理
                if (!UserSession.isLogin()) {
                    UserBean userBean = UserDao.getInstance(context).getCurrentUser();
                    if (userBean != null) {
                        // Uses the stored account, password and type; the final callback argument
                        // is null.
                        ActionHelper.taskLogin(context, userBean.getAccount(), userBean.getPassword(),
                                userBean.getType(), null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each receiver registered here must be unregistered exactly once in stopBroadcast, because
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    private void initBroadcast() {

        // 注册networkStateReceiver接收网络变化
        IntentFilter netLinstener = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        broadcast = new PageRefreshReceiver(this, null);
        registerReceiver(broadcast, new IntentFilter("com.tastyfood.message"));
        netWorkStatusChangeReveiver = new NetWorkStatusChangeReveiver(new PageNotifyListener(this, null));
        registerReceiver(netWorkStatusChangeReveiver, netLinstener);
        //注册抢优惠广播接收
        IntentFilter grabReg = new IntentFilter("com.lanvadex.android.tastyfood.ReceiveBroadCast.reg");
        registerReceiver(regReceiver, grabReg);
    }
    
    private void initDefaultData()
    {
        // The flag defaults to true when the key is missing, so the defaults below are written on
        // the first launch only; the flag is then set to false.
        boolean isFirstLaunch = PrefsUtil.getBoolean(context, "isFirst",true);
        if(isFirstLaunch)
        {
            //推送默认打开
            PrefsUtil.putBoolean(context, "messageSwitch", true);
            //图片默认打开
            PrefsUtil.putBoolean(context, "imageSwitch", true);
           
           
            PrefsUtil.putBoolean(context, "isFirst", false);
        }
    }

    /**
     * Relies on initBroadcast having run in onCreate.
     */
    private void stopBroadcast() {
        unregisterReceiver(broadcast);
        unregisterReceiver(netWorkStatusChangeReveiver);
        unregisterReceiver(regReceiver);//注销广播
    }

    /**
     * Returned by getUIHandler to callers of the base activity.
     */
    private Handler handler = new MainMessageHandler(this);

    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void locationFail() {
        super.locationFail();
        // Sends code 107, the same code locationFinish sends when it gets no location.
        curPage.notifyView(107, null);
    }

    @Override
    public void locationFinish(AMapLocation amapLocation) {
        super.locationFinish(amapLocation);
        // The location is stored in the session and then sent to the page with code 100, in a
        // Bundle under the "location" key.
        if (amapLocation != null && curPage != null) {
            Bundle data = new Bundle();
            data.putParcelable("location", amapLocation);
            UserSession.updateLocation(amapLocation);
            curPage.notifyView(100, data);
        } else {
            curPage.notifyView(107, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug("QY", "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode);

        // Only RESULT_OK results reach the page, and the request code is used as the notify code.
        // For example, request code 5 with RESULT_OK becomes notifyView(5, null).
        if (RESULT_OK == resultCode) {
            curPage.notifyView(requestCode, null);
        }

    }

    @Override
    public void onBackPressed() {
        // The current page handles back first; onBackPressed0 runs when there is no page or the
        // page returns false.
        if (curPage == null || !curPage.handleBack()) {
            onBackPressed0();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with NetStat.exit in onDestroy.
        NetStat.init(MainActivity.this, (short) 29, 1102);
        this.initDefaultData();

        // Runs after initDefaultData, so the first-launch preferences already exist.
        doInit(true);
        startIntent = getIntent();

        initBroadcast();
        changePage(new MainPage(this, null), -1);
        // Passes the "imageSwitch" preference, which defaults to true and is written as true on
        // the first launch.
        UserSession.setCityUpdated(PrefsUtil.getBoolean(context, "imageSwitch", true));
       
        //传入对象时跳转到对应界面
        Obj notityObj = (Obj)startIntent.getSerializableExtra("ObjData");
        // The notification object is serialized to a string and opened only after the main page is
        // in place.
        if(notityObj != null){
        	String str = Obj.ToString(notityObj);
        	Obj.ToActivity(MainActivity.this, null, str, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered before NetStat shuts down and before the base class is
        // destroyed.
        stopBroadcast();
        NetStat.exit();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    //传入对象时跳转到对应界面
        Obj notityObj = (Obj)intent.getSerializableExtra("ObjData");
        if(notityObj != null){
        	String str = Obj.ToString(notityObj);
        	Obj.ToActivity(MainActivity.this, null, str, null);
        }
	}

    @Override
    protected void onPause() {
        super.onPause();
        // Code 601 is sent on every pause.
        curPage.notifyView(601, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends 106 if a user is logged in, otherwise 105, and then 600 on every resume.
        curPage.notifyView(UserSession.isLogin() ? 106 : 105, null);


        curPage.notifyView(600, null);
    }
}
