/*
 * Lists recommended restaurants. addAll gives each new item a 1-based running position before
 * appending it, and a tap opens ShopDetailActivity with the item's restaurant id packed in an Obj.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.andriud.ui.page.RecommendFoodChildListPage;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;

import java.util.List;

import logic.bean.ExampleDetailBean;
import logic.bean.Obj;

public final class RecommendChildAdapter extends SwipeInjectAdapter<ExampleDetailBean> {

    final RecommendFoodChildListPage page;

    private RecommendChildAdapter(RecommendFoodChildListPage child) {
        this.page = child;
    }

    public RecommendChildAdapter(RecommendFoodChildListPage child, RecommendChildLoadListener recommendChildLoadListener) {
        this(child);
    }

    @Override
    public final void addAll(List<ExampleDetailBean> data) {
        // This is read before super.addAll, while mData still holds the old count. Example: with
        // 20 items loaded, the next batch is numbered 21, 22 and so on.
        int start = mData.size() + 1;
        // Null data gives a size of 0, so nothing is numbered, and the null is passed on
        // unchanged.
        for (int i = 0, size = data == null ? 0 : data.size(); i < size; i++, start++) {
            ExampleDetailBean bean = data.get(i);
            bean.setPosition(start);
        }
        super.addAll(data);
    }

    @Override
    protected final int defaultLayoutResId() {
        return R.layout.item_recommend_detail;
    }

    @Override
    protected final void onItemClick(int position) {
        ExampleDetailBean bean = getItem(position);
        Intent intent = new Intent(page.context, ShopDetailActivity.class);
        Obj obj = new Obj();
        obj.setRestaurantId(bean.getRestaurantId());
        intent.putExtra("ObjData", obj);
        page.context.startActivity(intent);
    }
}
