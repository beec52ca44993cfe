/*
 * Maps a tapped row of the shop correction dialog's list to a dialog handler by position. Rows 0
 * to 4 call, in order, the closed, wrong location, wrong info, duplicate and other-error handlers,
 * so the list's row order must match this switch. Positions beyond 4 do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.widget.ShopDetailErrorDialog;

/**
 * 纠错窗口点击事件监听器
 */
public final class ShopErrorClickListener implements AdapterView.OnItemClickListener {

    final ShopDetailErrorDialog dialog;

    public ShopErrorClickListener(ShopDetailErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:// 商家已经倒闭
                dialog.clickShopClosed();
                break;
            case 1:// 地址错误
                dialog.clickLocation();
                break;
            case 2:// 商家信息错误
                dialog.clickShopInfo();
                break;
            case 3:// 商家重复
                dialog.clickShopRepeated();
                break;
            case 4:// 其他错误
                dialog.otherError();
                break;

        }
    }
}
