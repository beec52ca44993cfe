/*
 * Web chrome client that uses an alert dialog naming the requesting origin to ask whether a page
 * may read the location. It passes the answer to the WebView's permission callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.lanvadex.andriud.ui.widget.XWebView;

public final class GeolocationChromeClient extends WebChromeClient {
    final XWebView webView;

    public GeolocationChromeClient(XWebView xWebView) {
        webView = xWebView;
    }

    @TargetApi(5)
    public final void onGeolocationPermissionsShowPrompt(final String s, final GeolocationPermissions.Callback c) {
        new AlertDialog.Builder(webView.getContext())
                .setMessage("是否允许 " + s + " 获取您的位置？")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The last argument false means the choice is not retained, so the origin
                        // is asked again next time.
                        c.invoke(s, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        c.invoke(s, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog counts as a refusal, so the callback is answered
                        // on every path.
                        c.invoke(s, false, false);
                    }
                })
                .show();
    }
}
