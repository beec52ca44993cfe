/*
 * List adapter for the member-card screen: it holds the loaded cards in order, counts how many
 * pages have been appended, and binds each row's name, icon and background image through a reused
 * view holder. Paging callers append a page with addAll and reset with clear, and both notify the
 * list so it redraws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.MyCardActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.VipCardBean;

public final class CardListAdapter extends BaseAdapter implements MutableListAdapter<VipCardBean> {
    final MyCardActivity activity;
    /**
     * Number of addAll calls since the last clear, for example 0 after clear and 2 after two pages
     * have been appended.
     */
    private int pageIndex;
    private List<VipCardBean> cards = new ArrayList<VipCardBean>();

    private CardListAdapter(MyCardActivity activity) {
        this.activity = activity;
    }

    public CardListAdapter(MyCardActivity activity, CardListListener cardListListener) {
        this(activity);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public VipCardBean getCard(int index) {
        return cards.get(index);
    }

    @Override
    public void addAll(List<VipCardBean> elements) {
        cards.addAll(elements);
        // Counted once per call, even when the list passed in is empty.
        pageIndex = pageIndex + 1;
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        cards.clear();
        pageIndex = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when the cards are cleared and
        // reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder holder = null;
        // Only new rows inflate the layout and look up the three child views; recycled rows reuse
        // the holder stored in their tag.
        if (convertView == null) {
            holder = new CardViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.my_card_items, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.card_name);
            holder.iconImage = (SmartImageView) convertView.findViewById(R.id.card_icon);
            holder.bgImage = (SmartImageView) convertView.findViewById(R.id.card_bg);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }
        VipCardBean cardBean = cards.get(position);
        holder.nameText.setText(cardBean.getName());
        if (!TextUtils.isEmpty(cardBean.getIcon())) {
            holder.iconImage.setImageUrl(cardBean.getIcon(), -1, -1);
        } else {
            // Clearing the icon stops a recycled row from keeping the previous card's icon.
            holder.iconImage.setImageDrawable(null);
        }
        holder.bgImage.setImageUrl(cardBean.getBgImgUrl(), R.drawable.card_default, R.drawable.card_default);
        return convertView;
    }
}
