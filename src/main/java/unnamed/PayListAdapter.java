/*
 * List adapter for one page of the pay-order screen, showing BookBean rows in a fixed layout. A
 * tap opens a detail page with the row's bean as the "data" extra. A swipe is allowed only for
 * deletable rows. A delete asks for confirmation before PayDeleteDialogListener sends the request.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.UnderlinePayInfoPage;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.MyUnderlinePayActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.BookBean;

public final class PayListAdapter extends SwipeInjectAdapter<BookBean> {
    /**
     * Page position this adapter serves; PayPagerAdapter sets it right after construction.
     */
    int page;
    final MyUnderlinePayActivity activity;
    
    PayListAdapter(MyUnderlinePayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.order_pager_item;
    }

    @Override
    protected void onItemClick(int position) {
        Intent intent = CommonPageActivity.getIntent(activity.context,
                UnderlinePayInfoPage.class);
        intent.putExtra("data", getItem(position));
        activity.startActivity(intent);
    }
    
    
    @Override
    public boolean isItemEnableSlide(int position) {
        // A refused slide also shows a toast, so each blocked swipe attempt produces one.
        boolean delFlag = getItem(position).deleteable();
        if (!delFlag) {
            activity.showToast("该类型订单无法删除");
        }
        return delFlag;
    }

    @Override
    public void onDeleteItem(int position) {
        MessageAlertDialog.createNormalDialog(activity.context)
                .setMessage("是否确定删除该订单？").setOkayText("确定")
                .setCancelText("取消").setOnOkClickListener(new PayDeleteDialogListener(this,position)).show();
    }

}
