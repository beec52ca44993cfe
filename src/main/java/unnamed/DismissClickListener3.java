/*
 * Click handler that closes the shop-area popup when the view it is attached to is clicked; it
 * holds only that popup.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.widget.ShopAreaPopupWindow;

/**
 *
 * 关闭弹窗点击事件监听器
 *
 */
public final class DismissClickListener3 implements View.OnClickListener {
    final ShopAreaPopupWindow window;

    public DismissClickListener3(ShopAreaPopupWindow window) {
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        window.dismiss();
    }

}
