/*
 * A WebView that turns on JavaScript and DOM storage, hides the zoom controls and installs its own
 * clients. Every string passed to loadData or loadDataWithBaseURL is wrapped between a fixed
 * header and fixed closing markup.
 */
package com.lanvadex.andriud.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.GeolocationChromeClient;
import unnamed.XWebViewClient;

/**
 * 加载内容时加入HTML头部，设置viewport并去除页面边距
 * 
 * @ClassName: XWebView
 */
public class XWebView extends WebView {

    /**
     * The header sets a fixed initial scale, turns user scaling off and removes the body margin,
     * so fragments fill the view edge to edge.
     */
    public static final String HTML = "<HTML><HEAD><meta name='viewport' content='initial-scale=1.0, user-scalable=no' /></HEAD><BODY style='margin:0px;'>";

    public static final String HTML_END = "</HTML></BODY>";

    public XWebView(Context context) {
        this(context, null);
    }

    public XWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        setBackgroundColor(android.graphics.Color.WHITE);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport lets the page's viewport meta tag, such as the one in HTML, decide the
        // layout width.
        getSettings().setUseWideViewPort(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        setWebViewClient(new XWebViewClient(this, getContext()));
        setWebChromeClient(new GeolocationChromeClient(this));
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // Callers pass only a body fragment: loadData("<p>hi</p>", ...) sends HTML + "<p>hi</p>" +
        // HTML_END.
        data = HTML + data + HTML_END;
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        data = HTML + data + HTML_END;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

}
