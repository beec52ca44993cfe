/*
 * Fills the shop detail screen from a StoreBean when the store request succeeds. onSuccess casts
 * the result, and bindStore writes it into the activity's fields and views: name, image, rating,
 * price, address, scores, group list, member and coupon rows, rebate texts and the latest comment.
 * It then marks the loading view as loaded. If the user is logged in, it also starts a collection
 * check for the restaurant. onFinished runs the superclass handling and then sets the loading view
 * to failed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import java.util.Locale;

import logic.bean.CommentBean;
import logic.bean.StoreBean;

import luki.x.util.WidgetUtils;

public final class ShopDetailCallback extends ToastCallback {

    final ShopDetailActivity activity;

    private ShopDetailCallback(ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The access argument is ignored; only the activity is kept.
     */
    public ShopDetailCallback(ShopDetailActivity activity, ShopDetailAccess access) {
        this(activity);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a StoreBean; any other type throws ClassCastException here.
        bindStore((StoreBean)obj);
    }

    private void bindStore(StoreBean storebean) {
        // Starts true and turns false when the store has a VIP card or a coupon. If it is still
        // true, the whole member and coupon block is hidden below.
        boolean flag = true;
        // Stored first because every later step reads the bean back through the activity.
        activity.storeBean = storebean;
        // The collection check needs a logged-in session. Anonymous users skip it, and the rest of
        // the screen is still filled.
        if (UserSession.isLogin())
            ActionHelper.taskCheckCollectionCard(activity.context, 1, activity.restaurantId, -1L, new CollectionCardCallback(activity, null));
        activity.tvName.setText(activity.storeBean.getName());
        // A null or empty image URL falls back to the bundled drawable named newbg, looked up by
        // name at runtime.
        if (TextUtils.isEmpty(activity.storeBean.getImageAbbrUrl()))
            activity.ivImage.setImageResource(WidgetUtils.getRes(FoodApp.sContext, "newbg", luki.x.util.WidgetUtils.ResType.DRAWABLE));
        else
            activity.ivImage.setImageUrl(activity.storeBean.getImageAbbrUrl());
        // Example: a level of 3.7 gives i = 3 and a fraction of 0.7, so the bar shows 3.5; a level
        // of 3.2 shows 3.0. The float cast happens before widening to double, so the fraction is
        // that of the float value.
        double d = (float)activity.storeBean.getStarLevel();
        int i = (int)d;
        // round the star level down to the nearest half star
        float f1;
        if (d % 1D >= 0.5D)
            f1 = i + 0.5F;
        else
            f1 = i;
        activity.rbRate.setRating(f1);
        // A String average cost is shown as is. Otherwise it is appended after a fixed prefix with
        // no decimals, so 45.6 becomes 46. The %.0f conversion needs a Float, Double or
        // BigDecimal; an Integer would throw IllegalFormatConversionException.
        if (activity.storeBean.getAvgCost() instanceof String)
            activity.tvPrice.setText((String)activity.storeBean.getAvgCost());
        else
            activity.tvPrice.setText((new StringBuilder("\u4EBA\u5747: \uFFE5")).append(String.format("%.0f", new Object[] {
                activity.storeBean.getAvgCost()
            })).toString());
        activity.tvAddress.setText(activity.storeBean.getAddress());
        // The three scores are shown to one decimal with HALF_UP rounding, so 4.25 shows as 4.3.
        activity.vFlavour.setText(String.format("%.1f", new Object[] {
            Double.valueOf(activity.storeBean.getFlavour())
        }));
        activity.vEnvironment.setText(String.format("%.1f", new Object[] {
            Double.valueOf(activity.storeBean.getEnvironment())
        }));
        activity.vServer.setText(String.format("%.1f", new Object[] {
            Double.valueOf(activity.storeBean.getServer())
        }));
        // The group list is stored on the activity for its adapter, and the divider is shown only
        // when the list has entries. notifyDataSetChanged then redraws the list from the new data.
        activity.groupBeans = activity.storeBean.getGbs();
        if (activity.groupBeans.size() == 0)
            activity.vListDivider.setVisibility(View.GONE);
        else
            activity.vListDivider.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
        // An isVipCard of 0 hides the member row and its divider. Any other value shows the row
        // with a text built around the bean's discount.
        if (activity.storeBean.getIsVipCard() == 0) {
            activity.vMemberDivider.setVisibility(View.GONE);
            activity.vMember.setVisibility(View.GONE);
        } else {
            TextView memberView = activity.tvMemberContent;
            StringBuilder stringbuilder = (new StringBuilder("\u4F1A\u5458\u4E13\u4EAB")).append(activity.storeBean.getDiscount()).append("\u6298");
            memberView.setText(stringbuilder.toString());
            activity.vMemberDivider.setVisibility(View.VISIBLE);
            activity.vMember.setVisibility(View.VISIBLE);
        }
        // A coupon flag of 0 hides the coupon row; any other value shows the row with the coupon's
        // name.
        if (activity.storeBean.getCouponFlag() == 0) {
            activity.vCoupon.setVisibility(View.GONE);
            activity.vCoupondivider.setVisibility(View.GONE);
        } else {
            activity.vCoupon.setVisibility(View.VISIBLE);
            activity.vCouponName.setText(activity.storeBean.getCouponName());
            activity.vCoupondivider.setVisibility(View.VISIBLE);
        }
        if (activity.storeBean.getIsVipCard() != 0 || activity.storeBean.getCouponFlag() != 0)
            flag = false;
        // With neither a member card nor a coupon, the parent container of the member divider is
        // hidden too, so the block takes no space.
        if (flag)
            ((View)activity.vMemberDivider.getParent()).setVisibility(View.GONE);
        if (activity.storeBean.isPayBill())
            activity.vUnderlinePayLayout.setVisibility(View.VISIBLE);
        else
            activity.vUnderlinePayLayout.setVisibility(View.GONE);
        // Only business type 1 shows the recommendation section; every other type hides both
        // views.
        if (activity.storeBean.getBusinessTypeId() == 1) {
            activity.vLl.setVisibility(View.VISIBLE);
            activity.vRecommed.setVisibility(View.VISIBLE);
        } else {
            activity.vLl.setVisibility(View.GONE);
            activity.vRecommed.setVisibility(View.GONE);
        }
        TextView recommendView = activity.tvRecommendContent;
        String recommendText;
        // A null or empty recommendation string is replaced by a fixed placeholder text.
        if (TextUtils.isEmpty(activity.storeBean.getRecommendNames()))
            recommendText = "\u6682\u65E0\u63A8\u8350\u4FE1\u606F";
        else
            recommendText = activity.storeBean.getRecommendNames();
        recommendView.setText(recommendText);
        CommentBean commentbean = activity.storeBean.getComment();
        // Without a comment bean, the comment block and its divider are hidden rather than left
        // showing old values.
        if (commentbean != null) {
            activity.tvCommentName.setText(commentbean.getCustName());
            activity.tvCommentContent.setText(commentbean.getContent());
            activity.rbCommentRate.setRating((float) commentbean.getStarLevel());
            activity.vComment.setVisibility(View.VISIBLE);
            activity.vcommentDivider.setVisibility(View.VISIBLE);
        } else {
            activity.vComment.setVisibility(View.GONE);
            activity.vcommentDivider.setVisibility(View.GONE);
        }
        // The info block is hidden only when both the business time and the booking phone are
        // empty. Otherwise it shows the business time, or the phone when the time is empty.
        if (StringUtils.isEmpty((CharSequence) activity.storeBean.getBusinessTime()) && TextUtils.isEmpty(activity.storeBean.getBookTel())) {
            activity.vInfo.setVisibility(View.GONE);
            activity.vInfoDivider.setVisibility(View.GONE);
        } else {
            activity.vInfoDivider.setVisibility(View.VISIBLE);
            activity.vInfo.setVisibility(View.VISIBLE);
            TextView infoView = activity.tvShopInfoContent;
            String infoText;
            if (TextUtils.isEmpty(activity.storeBean.getBusinessTime()))
                infoText = activity.storeBean.getBookTel();
            else
                infoText = activity.storeBean.getBusinessTime();
            infoView.setText(infoText);
        }
        activity.tvImageCount.setText(String.valueOf(activity.storeBean.getImgNums()));
        // The leave-message area is looked up by id and shown only when opFlag is exactly 1.
        if (activity.storeBean.getOpFlag() == 1)
            activity.findViewById(R.id.ll_leave_message).setVisibility(View.VISIBLE);
        else
            activity.findViewById(R.id.ll_leave_message).setVisibility(View.GONE);
        // Rebate values 0 and 100 both hide all three rebate views. Any other value is divided by
        // 10 for display, so 85 gives 8.5, formatted with the default locale, so the decimal
        // separator can differ.
        if (activity.storeBean.getRebate() == 0.0D || activity.storeBean.getRebate() == 100D) {
            ((View)activity.vRebate.getParent()).setVisibility(View.GONE);
            activity.vOnlineRebate.setVisibility(View.GONE);
            activity.vTelRebate.setVisibility(View.GONE);
        } else {
            activity.vRebate.setText(String.format(Locale.getDefault(), "\u51ED\u5728\u7EBF\u8BA2\u5EA7\u3001114\u7535\u8BDD\u8BA2\u5EA7\u53EF\u4EAB\u5BB6\u5E38\u83DC%.1f\u6298\uFF0C\u9152\u6C34\u996E\u6599\u3001\u6D77\u9C9C\u9664\u5916\uFF0C\u4E0D\u4E0E\u5176\u4ED6\u4F18\u60E0\u540C\u4EAB", new Object[] {
                Double.valueOf(activity.storeBean.getRebate() / 10D)
            }));
            activity.vOnlineRebate.setText(String.format(Locale.getDefault(), "\u53EF\u4EAB%.1f\u6298\u4F18\u60E0", new Object[] {
                Double.valueOf(activity.storeBean.getRebate() / 10D)
            }));
            activity.vTelRebate.setText(String.format(Locale.getDefault(), "\u53EF\u4EAB%.1f\u6298\u4F18\u60E0", new Object[] {
                Double.valueOf(activity.storeBean.getRebate() / 10D)
            }));
            activity.vOnlineRebate.setVisibility(View.VISIBLE);
            activity.vTelRebate.setVisibility(View.VISIBLE);
            ((View)activity.vRebate.getParent()).setVisibility(View.VISIBLE);
        }
        // Reached only after every view above has been filled.
        activity.mXLoadingView.loadSuccess();
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        // Runs after the superclass's finish handling and sets the loading view to its failed
        // state.
        activity.mXLoadingView.loadFailed();
    }
}
