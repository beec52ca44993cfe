/*
 * Response callback for the short-link request. On success it casts the result to String, stores
 * it in dialog.shortUrl and then has the dialog build its text from title. Both error overloads do
 * nothing, so the dialog is left unchanged.
 */
package unnamed;

import com.lanvadex.andriud.ui.customview.ShareDialog;

public final class ShortUrlCallback implements ResponseCallback {

    final ShareDialog dialog;
    private String title;

    public ShortUrlCallback(ShareDialog dialog, String title) {
        this.dialog = dialog;
        this.title = title;
    }

    private void showShortUrl(String shortUrl) {
        dialog.shortUrl = shortUrl;
        dialog.MakeText(title);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onSuccess(Object data) {
        String shortUrl = (String) data;
        showShortUrl(shortUrl);
    }
}
