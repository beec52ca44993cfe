/*
 * Fills one restaurant list row from a StoreBean, finding each view in the InjectHolder by keys
 * read from string resources. The cover image is hidden when the network is not WIFI and the image
 * switch is off; otherwise it shows a placeholder or starts loading the URL. Badge icons are
 * joined into one drawable to the right of the name, and the distance area is shown only for the
 * current city. Both checks read global state from NetStatusUtils and SharedStatic, so rebinding
 * after a setting changes updates the row.
 */
package logic.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.FoodApp;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.AlbumBean;
import logic.bean.StoreBean;

import luki.x.parser.InjectHolder;
import luki.x.util.NetStatusUtils;
import luki.x.util.WidgetUtils;

import shared.local.data.CONS;
import shared.local.data.SharedStatic;

import unnamed.ImageUtil;

/**
 * 内部适配器使用帮助类
 */
public class AdapterParserUtil implements CONS {


    /**
     * 配置餐厅列表信息
     *
     * @param holder
     */
    public static void configShopList(InjectHolder holder, StoreBean item, AlbumBean albumBeen) {

        // 餐厅图片
        XImageView imgCover = (XImageView) holder.get(FoodApp.sContext.getString(R.string.imageAbbrUrl));
        // 网络类型不为WIFI 且 图片开关为关闭状态时 停止加载图片
        if (NetStatusUtils.getNetworkType() != NetStatusUtils.NetType.WIFI && !SharedStatic.isImageSwitch()) {
            // Cancels any pending load on this view, so a recycled row does not later receive an
            // image it was meant to hide.
            ImageLoader.getInstance().cancelDisplayTask(imgCover);
            imgCover.setVisibility(View.GONE);
        } else {
            imgCover.setVisibility(View.VISIBLE);
            // An empty URL shows the "newbg" drawable. Otherwise "having_loading" is shown until
            // setImageURL's load replaces it.
            if (TextUtils.isEmpty(item.getImageAbbrUrl())) {
                imgCover.setImageResource(WidgetUtils.getRes(FoodApp.sContext, "newbg", WidgetUtils.ResType.DRAWABLE));
            } else {
                imgCover.setImageResource(WidgetUtils.getRes(FoodApp.sContext, "having_loading", WidgetUtils.ResType.DRAWABLE));
                imgCover.setImageURL(item.getImageAbbrUrl());
            }
        }

        TextView textViewShopName = (TextView) holder.get(FoodApp.sContext.getString(R.string.name));
        if (textViewShopName != null) {
            // Badges are added in a fixed order (crown, coupon, member card, discount), which sets
            // their left-to-right order after the name.
            List<Integer> drawablesSource = new ArrayList<Integer>();
            if (item.getCrownTag() == 1)
                drawablesSource.add(R.drawable.crown_tag);
            if (item.getCouponFlag() == 1)
                drawablesSource.add(R.drawable.shop_detail_coupon);
            if (item.getIsVipCard() == 1)
                drawablesSource.add(R.drawable.shop_detail_member);
            // A rebate of 0 or 100 counts as no discount; 85, for example, adds the discount
            // badge.
            if (item.getRebate() != 0.0 && item.getRebate() != 100.0)
                drawablesSource.add(R.drawable.discount);
            // The boxed list is copied into the int[] that ImageUtil.resourcesToDrawable takes.
            int[] drawablesSourceInt = new int[drawablesSource.size()];
            for (int i = 0; i < drawablesSourceInt.length; i++) {
                drawablesSourceInt[i] = drawablesSource.get(i);
            }

            Drawable drawbleCompile = ImageUtil.resourcesToDrawable(FoodApp.sContext, drawablesSourceInt);
            textViewShopName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawbleCompile, null);
        }

        // 配置是否显示距离信息
        View layoutDistance = holder.get(FoodApp.sContext.getString(R.string.distanceFormat));
        if (layoutDistance != null) {
            // INVISIBLE rather than GONE keeps the row layout the same height in both cases.
            if (!SharedStatic.isCurrentCity()) {// 非当前城市
                layoutDistance.setVisibility(View.INVISIBLE);
            } else {
                layoutDistance.setVisibility(View.VISIBLE);
            }
        }
    }
}
