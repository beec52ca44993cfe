/*
 * Shows either a web page or an HTML string carried by an Obj extra inside a WebView, with a
 * header bar, a load progress bar and a share dialog. onCreate reads the intent, configures the
 * WebView, exposes a JS2Android bridge under the name "food" and registers for the login and reg
 * broadcasts. Page scripts call the bridge on a background thread, so its methods either post to
 * the UI thread or send messages to handler, which parses DO_OBJ payloads as JSON into an Obj for
 * JxTools.do_obj. A broadcast or a matching activity result sends GET_UERINFO through the same
 * handler. onDestroy detaches and destroys the WebView and unregisters the receiver.
 */
package com.lanvadex.android.tastyfood;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvadex.andriud.ui.customview.ShareDialog;

import logic.bean.Obj;

import unnamed.UrlTemplate;
import unnamed.UiUtils;
import unnamed.DebugLog;
import unnamed.UserSession;

public class WebViewActivity extends BaseBusinessActivity implements View.OnClickListener {
    /**
     * Message codes for handler; the JS bridge and the refresh paths share them, so each value
     * must stay distinct.
     */
    private static final int HNADLER_title = 1;
    private static final int GET_UERINFO = 11;
    private static final int DO_OBJ = 12;
    private static final int SHARE = 13;
    /**
     * Page description passed in under "ObjData"; its url decides whether a page or raw HTML is
     * loaded.
     */
    private Obj obj;
    private String url = null;
    public WebView webView;

    public ProgressBar mProgressBar;

    public TextView titleView;
    public ImageView shareView;

    private View titleBackView;

    private View vTitle;

    /**
     * Read from the "changeTitle" extra, false by default; when true the page's own title replaces
     * the header text.
     */
    public boolean changeTitle;

    /**
     * Text handed to the share dialog each time the share button is tapped.
     */
    public String shareValue;

    public static final Gson gson = new Gson();

    /**
     * A single static filter for both account broadcasts, built once in the static block and
     * reused by every instance when it registers.
     */
    private static IntentFilter filter = new IntentFilter();

    static {
        filter.addAction("com.lanvadex.android.tastyfood.ReceiveBroadCast.login");
        filter.addAction("com.lanvadex.android.tastyfood.ReceiveBroadCast.reg");
    }

    private BaseBusinessActivity.ReceiveBroadCast receiveBroadCast;

    private ShareDialog shareDialog;

    /**
     * Asks for a user-info refresh only while a user is logged in, sending GET_UERINFO with arg1
     * -1, the same value onActivityResult uses for RESULT_OK.
     */
    public final void Refush() {
        if (UserSession.getUser() != null) {
            Message msg = Message.obtain();
            msg.what = GET_UERINFO;
            msg.arg1 = -1;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 32768 the outcome is forwarded as GET_UERINFO, with arg1 -1 when the
        // result is RESULT_OK and 0 otherwise.
        if (requestCode == 32768) {
            Message msg = Message.obtain();
            msg.what = GET_UERINFO;
            msg.arg1 = resultCode == Activity.RESULT_OK ? -1 : 0;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView's history before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.button_header_operate2:
                // The dialog is re-initialised with the current shareValue on every tap, so a
                // value set later still takes effect.
                shareDialog.init(false, shareValue);
                shareDialog.show();
                break;
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        obj = (Obj) getIntent().getSerializableExtra("ObjData");
        changeTitle = getIntent().getBooleanExtra("changeTitle", false);
        // Without an Obj there is nothing to load, so the activity shows a toast and closes;
        // returning here leaves webView and receiveBroadCast null, which onDestroy checks for.
        if (obj == null) {
            UiUtils.showToast(this, "\u5fc5\u8981\u53c2\u6570\u4e3a\u7a7a\uff01");
            finish();
            return;
        }
        url = obj.getUrl();
        DebugLog.info("food_debug", "url=" + url);
        // Any login or reg broadcast triggers Refush.
        receiveBroadCast = new BaseBusinessActivity.ReceiveBroadCast(this, new BaseBusinessActivity.ReceiveBroadCastFace() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Refush();
            }
        });
        shareDialog = new ShareDialog(context);

        vTitle = findViewById(R.id.header_fragment_default);
        // getExtras is non-null here because ObjData was just read from it; the header shows
        // unless Title_visiable is explicitly false.
        if (!getIntent().getExtras().getBoolean("Title_visiable", true)) {
            vTitle.setVisibility(View.GONE);
        } else {
            vTitle.setVisibility(View.VISIBLE);
        }

        titleBackView = findViewById(R.id.title_back);
        titleBackView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_text);
        shareView = (ImageView) findViewById(R.id.button_header_operate2);
        shareView.setOnClickListener(this);

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // WebChromeClient reports progress from 0 to 100, so this max lets the value be passed
        // straight through.
        mProgressBar.setMax(100);
        webView = (WebView) findViewById(R.id.webView);
        webView.requestFocusFromTouch();
        webView.requestFocus();

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        // Downloads are not handled in the page; the URL is handed to whatever app handles
        // ACTION_VIEW for it.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(android.net.Uri.parse(url));
                startActivity(intent);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true after loadUrl keeps link navigation inside this WebView instead of
            // passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible while loading and disappears once progress reaches 100.
                if (newProgress < 100) {
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (changeTitle) {
                    titleView.setText(title);
                }
            }
        });
        // Page scripts reach JS2Android as window.food; only its @JavascriptInterface methods are
        // callable from script.
        webView.addJavascriptInterface(new JS2Android(this), "food");
        // http and https URLs are loaded after UrlTemplate.fillPlaceholders; any other value,
        // including one with no scheme, is rendered as HTML markup with the Obj's base URL, so
        // relative links resolve against that base.
        String scheme = Uri.parse(url).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            webView.loadUrl(UrlTemplate.fillPlaceholders(url));
        } else {
            webView.loadDataWithBaseURL(obj.getBaseUrl(), url, "text/html", "utf-8", null);
        }
        // Registered last, after every view exists, since a broadcast leads through Refush to
        // handler.
        registerReceiver(receiveBroadCast, filter);

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.clearFormData();
            webView.clearHistory();
            webView.clearMatches();
            webView.clearCache(true);
            webView.clearView();
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
        if (receiveBroadCast != null) {
            // Nulling the field after unregistering keeps a second unregister from happening.
            unregisterReceiver(receiveBroadCast);
            receiveBroadCast = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: steps back in page history, or finishes when there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        DebugLog.info("food_debug", "onLowMemory()");
        // Guarded because onCreate may have returned before the WebView was looked up.
        if (webView != null) {
            webView.clearCache(true);
            webView.freeMemory();
        }
        super.onLowMemory();
    }


    /**
     * Built during construction on the main thread, so the callback runs there; the bridge relies
     * on this to move work off the script thread. Returning false lets Handler's own handleMessage
     * run afterwards.
     */
    public Handler handler = new Handler(new Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HNADLER_title:
                    break;
                case DO_OBJ:
                    // The JSON string from do_obj is parsed with the shared Gson, so malformed
                    // JSON throws here on the UI thread.
                    Obj obj = gson.fromJson((String) msg.obj, Obj.class);
                    JxTools.do_obj(context, obj);
                    break;
            }
            return false;
        }
    });

    /**
     * Bridge object exposed to page scripts; the activity reference is used only to reach its
     * window on the UI thread.
     */
    final class JS2Android {

        private Activity activity;

        public JS2Android(Activity activity) {
            super();
            this.activity = activity;
        }

        @JavascriptInterface
        public void getUserInfoObj(String jsonObj) {
            DebugLog.warn("food_debug", "getUserInfo()");
        }

        @JavascriptInterface
        public void getMapIcon() {
            DebugLog.warn("food_debug", "getMapIcon()");
        }

        @JavascriptInterface
        public void keepScreenOn(final boolean isKeepScreenOn) {
            // Window flags must change on the UI thread, so the change is posted with
            // runOnUiThread: true adds FLAG_KEEP_SCREEN_ON and false clears it.
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (isKeepScreenOn) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            });
        }

        @JavascriptInterface
        public void showTitle() {
            // Sends HNADLER_title with a Boolean true payload; hideTitle sends the same code with
            // false.
            Message msg = Message.obtain();
            msg.what = HNADLER_title;
            msg.obj = true;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void hideTitle() {
            Message msg = Message.obtain();
            msg.what = HNADLER_title;
            msg.obj = false;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void share(String shareValue) {
            // Passes the page-supplied text to handler as a SHARE message rather than touching
            // views from the script thread.
            Message msg = Message.obtain();
            msg.what = SHARE;
            msg.obj = shareValue;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void do_obj(String jsonObj) {
            // Forwards the raw JSON to handler, which parses it as an Obj on the UI thread.
            Message msg = Message.obtain();
            msg.what = DO_OBJ;
            msg.obj = jsonObj;
            handler.sendMessage(msg);
        }

    }

}
