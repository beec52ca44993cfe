/*
 * Adapts the activity's string array to a list of single-label rows. Each new row is inflated from
 * item_shop_info and given a ShopInfoViewHolder as its tag. Recycled rows reuse that holder, and
 * the label is reset to data[i] on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopInfoActivity;

public final class ShopInfoAdapter extends BaseAdapter {
    final ShopInfoActivity activity;

    private ShopInfoAdapter(ShopInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback argument is ignored; only the activity is kept.
     */
    public ShopInfoAdapter(ShopInfoActivity activity, ShopInfoCallback shopinfocallback) {
        this(activity);
    }
    /**
     * Holds the holder from the latest getView call, kept in a field rather than a local and
     * replaced on each call.
     */
    ShopInfoViewHolder holder;

    @Override
    public final int getCount() {

        // The array is read on each call, so assigning a new activity.data and calling
        // notifyDataSetChanged changes the row count.
        return activity.data.length;
    }

    private String getEntry(int i) {
        return activity.data[i];
    }

    @Override
    public final Object getItem(int i) {
        return activity.data[i];
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions, so they do not stay fixed to an entry when the data changes.
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        View itemView;
        if (view == null) {
            holder = new ShopInfoViewHolder(activity);
            View inflated = View.inflate(activity.context, R.layout.item_shop_info, null);
            holder.label = (TextView)inflated.findViewById(R.id.label);
            inflated.setTag(holder);
            itemView = inflated;
        } else {
            holder = (ShopInfoViewHolder)view.getTag();
            itemView = view;
        }
        holder.label.setText(activity.data[i]);
        return itemView;
    }
}
