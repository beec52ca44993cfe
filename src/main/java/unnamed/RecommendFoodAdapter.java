/*
 * Lists food recommendation groups using item_recommend_food rows. Tapping a group opens
 * CommonPageActivity, hosting RecommendFoodChildListPage, with the tapped bean passed under the
 * "data" extra.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.andriud.ui.page.RecommendFoodChildListPage;
import com.lanvadex.andriud.ui.page.RecommendFoodListPage;
import com.lanvadex.android.tastyfood.CommonPageActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.ExampleBean;

public final class RecommendFoodAdapter extends SwipeInjectAdapter<ExampleBean> {

    final RecommendFoodListPage page;

    private RecommendFoodAdapter(RecommendFoodListPage recommendFoodListPage) {
        this.page = recommendFoodListPage;
    }

    public RecommendFoodAdapter(RecommendFoodListPage recommendFoodListPage, RecommendFoodLoadListener recommendFoodLoadListener) {
        this(recommendFoodListPage);
    }

    @Override
    protected final int defaultLayoutResId() {
        return R.layout.item_recommend_food;
    }

    @Override
    protected final void onItemClick(int position) {
        ExampleBean bean = getItem(position);
        //跳转推荐列表详情
        Intent intent = CommonPageActivity.getIntent(page.context, RecommendFoodChildListPage.class);
        intent.putExtra("data", bean);
        bean.setPartnerName("美食推荐");
        page.context.startActivity(intent);
    }
}
