/*
 * Swipe-to-delete list adapter for one collection tab. Its type (0, 1 or 2, the pager position)
 * picks the row layout, what a tap opens and how rows are decorated. A tap records the position on
 * the activity and opens either a restaurant detail screen or a partner page for a result. A
 * delete swipe asks for confirmation and hands off to CollectionDeleteListener.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.PartnerInfoPage;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.MyCollectActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import logic.bean.CollectionBean;
import logic.bean.Obj;

import luki.x.parser.InjectHolder;
import luki.x.util.NetStatusUtils;
import luki.x.util.WidgetUtils;

public final class CollectionListAdapter extends SwipeInjectAdapter<CollectionBean> {
    final MyCollectActivity activity;
    /**
     * Tab index set by CollectPagerAdapter right after construction; it must be set before rows
     * are laid out, because it selects the layout.
     */
    int type;

    CollectionListAdapter(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isItemEnableSlide(int position) {
        return true;
    }

    @Override
    protected int defaultLayoutResId() {
        // Any type other than 0, 1 or 2 leaves this at 0.
        int resId = 0;
        switch (type) {
        case 0:
            resId = R.layout.fg_myheart_clooction_item;
            break;
        case 1:
            resId = R.layout.fg_myheart_clooction_partner_item;
            break;
        case 2:
            resId = R.layout.fg_myheart_clooction_lottery_item;
            break;
        default:
            break;
        }
        return resId;
    }

    @Override
    protected void onItemClick(int position) {
        // The tapped position is recorded on the activity, and both branches launch with request
        // code 1006.
        activity.mClickPosition = position;
        CollectionBean bean = getItem(position);
        switch (type) {
        case 0:
            // 餐厅
            Obj obj = new Obj();
            obj.setRestaurantId(bean.getRestaurantId());
            Intent intent = new Intent(activity.context, ShopDetailActivity.class);
            intent.putExtra("ObjData", obj);
            activity.startActivityForResult(intent, 1006);
            break;
        case 1:
        // Types 1 and 2 both open the partner info page, keyed by the collection's eat id.
        case 2:
            intent = CommonPageActivity.getIntent(activity.context, PartnerInfoPage.class);
            intent.putExtra("eatId", bean.getEatId());
            activity.startActivityForResult(intent, 1006);
            break;
        default:
            break;
        }
    }

    @Override
    public void configViews(InjectHolder holder, int position) {
        if (type == 0) {
            // Views are looked up by names kept in string resources rather than by view ids.
            XImageView imageIv = (XImageView) holder.get(FoodApp.sContext
                    .getString(R.string.text_rImage));
            if (imageIv != null) {
                // The image shows on Wi-Fi or when the city-updated flag is set. Otherwise any
                // pending load for this view is cancelled and the view is hidden, so a recycled
                // row does not receive another row's image.
                if (NetStatusUtils.getNetworkType() == NetStatusUtils.NetType.WIFI
                        || UserSession.isCityUpdated()) {
                    imageIv.setVisibility(View.VISIBLE);
                    // Rows with no thumbnail URL get the newbg drawable, looked up by name.
                    if (TextUtils.isEmpty(getItem(position).getImageAbbrUrl())) {
                        imageIv.setImageResource(WidgetUtils.getRes(FoodApp.sContext, "newbg",
                                WidgetUtils.ResType.DRAWABLE));
                    } else {
                        imageIv.setImageURL(getItem(position).getImageAbbrUrl());
                    }
                } else {
                    ImageLoader.getInstance().cancelDisplayTask(imageIv);
                    imageIv.setVisibility(View.GONE);
                }
                // This benefits view is only checked when the image view was found, because it
                // sits inside that branch; it keeps its space in the layout but turns invisible
                // when the city does not match.
                View view = holder.get(FoodApp.sContext
                        .getString(R.string.text_GSBenefitsData));
                if (view != null) {
                    if (!UserSession.isCityMatched()) {
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (type == 1) {
            CollectionBean bean = getItem(position);
            View statetxview = holder.get(activity.context
                    .getString(R.string.text_DateState));
            if (statetxview != null &&
                    statetxview instanceof TextView) {
                TextView stateView = (TextView) statetxview;
                String status = bean.normalStatus();

                stateView.setTextColor(0xff333333);
                stateView.setText(status);
            }
            // Only rows without a thumbnail URL are given the default small picture here.
            if (TextUtils.isEmpty(bean.getImageAbbrUrl())) {
                XImageView imageIv = (XImageView) holder.get(activity.context
                        .getString(R.string.text_GSImage));
                if (imageIv != null) {
                    imageIv.setImageDrawable(activity.context.getResources().getDrawable(
                            R.drawable.default_picture_small));
                }
            }
        }
    }

    @Override
    public void onDeleteItem(int position) {

        // Nothing is removed here; the row goes only after the user confirms and the delete
        // request succeeds.
        MessageAlertDialog.createNormalDialog(activity)
        .setMessage("你确定要删除这条信息吗？").setOnOkClickListener(new CollectionDeleteListener(this, position))
        .show();

    }

    @Override
    protected void restoreItem(int position, View swipeView) {
        super.restoreItem(position, swipeView);
        // For type 1, the restored row's delete button gets a content description from a string
        // resource.
        if (type == 1) {
            View actionBtn = swipeView.findViewById(R.id.delete);
            if (actionBtn != null) actionBtn.setContentDescription(activity.getResources().getString(R.string.text_GSImage));
        }
    }
}
