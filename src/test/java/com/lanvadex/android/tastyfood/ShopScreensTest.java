package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.food.httpsdk.face.StandIn;
import com.google.gson.Gson;

import java.util.List;

import logic.bean.Obj;
import logic.bean.RecommendTypeTagBean;
import logic.bean.StoreBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ShopDetailCallback;

/** A shop's detail page, writing a comment and picking dishes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void shopDetailShowsTheStoreItLoaded() {
        Obj obj = new Obj();
        obj.setRestaurantId(7);
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class,
                new Intent().putExtra("ObjData", obj)).setup().get();
        StoreBean store = new Gson().fromJson(
                "{\"name\":\"楼外楼\",\"starLevel\":3.7,\"avgCost\":80.0,\"rebate\":85,\"gbs\":[]}", StoreBean.class);

        new ShopDetailCallback(activity, null).onSuccess(store);

        assertEquals("楼外楼", activity.tvName.getText().toString());
        // Star levels round down to a half star; a rebate of 85 reads 8.5.
        assertEquals(3.5f, activity.rbRate.getRating(), 0f);
        assertEquals("可享8.5折优惠", activity.vOnlineRebate.getText().toString());
        // No latest comment: its row is hidden.
        assertEquals(View.GONE, activity.vComment.getVisibility());
    }

    @Test
    public void aCommentNeedsAStarRatingAndTenCharactersBeforeItIsSent() {
        PostCommentActivity activity = Robolectric.buildActivity(PostCommentActivity.class,
                new Intent().putExtra("restaurantId", 7L).putExtra("storeName", "楼外楼")
                        .putExtra("businessTypeId", 3)).setup().get();

        activity.clickTitleOk();
        assertEquals("请给出总评分", ShadowToast.getTextOfLatestToast());

        ((android.widget.RatingBar) activity.findViewById(R.id.comment_rb_star)).setRating(4);
        activity.vContent.setText("好吃");
        activity.clickTitleOk();
        assertEquals("请输入至少10个字的评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dishesPickedForACommentGoBackToIt() {
        SelectFoodActivity activity = Robolectric.buildActivity(SelectFoodActivity.class,
                new Intent().putExtra("restaurantId", 7L).putExtra("storeName", "楼外楼").putExtra("code", 201))
                .setup().get();
        RecommendTypeTagBean fish = new RecommendTypeTagBean(1L, "西湖醋鱼");
        RecommendTypeTagBean pork = new RecommendTypeTagBean(2L, "东坡肉");
        activity.list.add(fish);
        activity.list.add(pork);
        SelectFoodActivity.MyOnItemClickListener click = new SelectFoodActivity.MyOnItemClickListener(activity);

        click.onItemClick(null, null, 2, 2);
        click.onItemClick(null, null, 1, 1);
        click.onItemClick(null, null, 2, 2); // a second tap takes a dish out again
        activity.submit();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<RecommendTypeTagBean> picked = (List<RecommendTypeTagBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("selectResult");
        assertEquals(1, picked.size());
        assertEquals("西湖醋鱼", picked.get(0).getName());
        assertTrue(activity.isFinishing());
    }
}
