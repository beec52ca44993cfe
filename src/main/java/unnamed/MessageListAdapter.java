/*
 * Binds each MessagePage.list entry to a cell_mgs_list row, using MessageViewHolder to cache the
 * row's child views in the view tag. Each row shows an unread marker, an optional remote image, a
 * title and the content.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.MessagePage;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import logic.bean.MessageBean;

public final class MessageListAdapter extends BaseAdapter {

    final MessagePage page;
    /**
     * This one holder is reassigned on every getView call and is only meaningful within that call.
     */
    MessageViewHolder holder;

    public MessageListAdapter(MessagePage page) {
        super();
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
        // The id is just the position, so it changes whenever the list is reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; a recycled view carries its
        // holder in its tag.
        if (convertView == null) {
            holder = new MessageViewHolder(page);
            convertView = page.bActivity.getLayoutInflater().inflate(R.layout.cell_mgs_list, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.cellMgsListIcon);
            holder.image = (SmartImageView) convertView.findViewById(R.id.cellMgsListImage);
            holder.title = (TextView) convertView.findViewById(R.id.cellMgsListTitle);
            holder.content = (TextView) convertView.findViewById(R.id.cellMgsListContent);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        // The marker is hidden only for readflag 1; 0 or any other value shows it.
        holder.icon.setVisibility(page.list.get(position).getReadflag() == 1 ? View.INVISIBLE
                : View.VISIBLE);
        // A recycled row may have been set to GONE earlier, so the image visibility is set on both
        // branches. GONE collapses the image's space when there is no URL.
        if (TextUtils.isEmpty(page.list.get(position).getImage())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageUrl(page.list.get(position).getImage());
        }
        holder.title.setText(page.list.get(position).getTitle());
        holder.content.setText(page.list.get(position).getContent());
        return convertView;
    }

}
