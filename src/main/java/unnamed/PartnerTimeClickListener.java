/*
 * Handles the time dialog's buttons by view id: the cancel view calls clickCancel and the OK view
 * calls clickOk. Clicks from any other view reach default and do nothing. The second constructor
 * argument is not stored.
 */
package unnamed;

import com.lanvadex.android.tastyfood.R;
import android.view.View;

import com.lanvadex.andriud.ui.widget.PartnerTimeDialog;

/**
 * 时间选择对话框点击事件监听器，监听确定，取消按钮
 */
public final class PartnerTimeClickListener implements View.OnClickListener {
    final PartnerTimeDialog dialog;

    private PartnerTimeClickListener(PartnerTimeDialog dialog) {
        this.dialog = dialog;
    }

    public PartnerTimeClickListener(PartnerTimeDialog dialog, Object helper) {
        this(dialog);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:// 取消
                dialog.clickCancel();
                break;
            case R.id.tvOk:// 确定
                dialog.clickOk();
                break;
            default:
                break;
        }
    }
}
