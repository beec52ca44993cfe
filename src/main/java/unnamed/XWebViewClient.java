/*
 * Chooses where each link clicked in the web view opens: http and https pages load in the same
 * WebView, and any other scheme is sent to the system as an ACTION_VIEW intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvadex.andriud.ui.widget.XWebView;

/**
 * Keeps web links inside the XWebView; other links (tel:, mailto:…) go to the app that handles
 * them.
 */
public final class XWebViewClient extends WebViewClient {
    final XWebView webView;
    final Context context;

    public XWebViewClient(XWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because context is not necessarily an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // True on both paths, so the WebView never loads a non-web link, even when no app handles
        // it.
        return true;
    }
}
