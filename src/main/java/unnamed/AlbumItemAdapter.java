/*
 * Grid adapter for one album page, three columns wide, whose behaviour depends on whether its list
 * view carries a tag. AlbumPagerAdapter tags only page 0, and only when the business type id is 1.
 * On a tagged list, zero prices are blanked and a tap opens the detail screen. On an untagged
 * list, the recommend-count row is hidden, the obj row shows only when the item has obj text, and
 * a tap shows the image in place.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.AlbumActivity;
import com.lanvadex.android.tastyfood.AlbumDetailActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.AlbumBean;

import luki.x.parser.InjectHolder;

public final class AlbumItemAdapter extends SwipeInjectAdapter<AlbumBean> {
    /**
     * Assigned by AlbumPagerAdapter after construction; configViews and onItemClick read its tag,
     * so it must be set before any row is bound or clicked.
     */
    public XListView listView;
    final AlbumActivity activity;

    AlbumItemAdapter(AlbumActivity albumActivity) {
        activity = albumActivity;
    }

    public final void configViews(InjectHolder holder, int position) {
        if(listView.getTag() == null) {
            // Holder views are looked up by the text of a string resource, not by a view id.
            View detailsBtn = (View)holder.get(activity.getString(R.string.recommentCount));
            if(detailsBtn != null) {
                ((View) detailsBtn.getParent()).setVisibility(View.GONE);
            }

            AlbumBean albumBean = getItem(position);
            View viewObj = (View) holder.get(activity.getString(R.string.obj)).getParent();
            if(!TextUtils.isEmpty(albumBean.getObj()))
                viewObj.setVisibility(View.VISIBLE);
            else
                viewObj.setVisibility(View.GONE);
        } else {
            TextView priceView = (TextView)holder.get(activity.getString(R.string.price));
            if ((priceView != null) && (getItem(position).getPrice() == 0.0D)) {
                priceView.setText("");
            }
        }
    }

    protected final int defaultLayoutResId() {
        return R.layout.album_grid_item;
    }

    protected final int getColumnCount() {
        return 3;
    }

    protected final void onItemClick(int position) {
        if (listView.getTag() != null) {
            Intent intent = new Intent(activity, AlbumDetailActivity.class);
            intent.putExtra("AlbumBean", getItem(position));
            intent.putExtra("storeName", activity.storeName);
            intent.putExtra("businessTypeId", activity.businessTypeId);
            activity.startActivity(intent);
        } else {
            activity.showImage((AlbumBean)getItem(position));
        }
    }
}
