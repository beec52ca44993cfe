/*
 * Binds the page's message list to list rows using the view-holder pattern: a new row is inflated
 * once, its four child views are cached in its tag, and recycled rows reuse that tag. Each row
 * shows a title and content, hides its image when there is no image URL, and shows the unread icon
 * unless readflag is 1.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.BroadcastPage;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import logic.bean.MessageBean;

/**
 * 公告列表
 */
public final class BroadcastAdapter extends BaseAdapter {

    final BroadcastPage page;

    /**
     * Holds the holder of the row currently being bound; each getView call overwrites it.
     */
    BroadcastViewHolder holder;

    public BroadcastAdapter(BroadcastPage page) {
        this.page = page;
    }

    @Override
    public final int getCount() {
        return page.list.size();
    }

    @Override
    public final Object getItem(int position) {
        return page.list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * item
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null when the list has no recycled row to offer, so inflating and
        // findViewById run once per row view.
        if(convertView == null) {
            holder = new BroadcastViewHolder(page);
            convertView = page.bActivity.getLayoutInflater().inflate(R.layout.message_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.image = (SmartImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);

            convertView.setTag(holder);
        }else {
            holder = (BroadcastViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row keeps whatever visibility its
        // previous item left.
        if(TextUtils.isEmpty(page.list.get(position).getImage())) {
            holder.image.setVisibility(View.GONE);
        }else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageUrl(page.list.get(position).getImage());
        }
        // INVISIBLE rather than GONE keeps the icon's layout space for read items, so the row does
        // not shift.
        holder.icon.setVisibility(page.list.get(position).getReadflag() == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(page.list.get(position).getTitle());
        holder.content.setText(page.list.get(position).getContent());
        return convertView;
    }
}
