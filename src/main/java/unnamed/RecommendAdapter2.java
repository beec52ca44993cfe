/*
 * Shows recommended items in a list: addAll replaces the backing list and refreshes it, and
 * getView binds one RecommendBean to item_recommend2_list. Each bind sets the cover image, name
 * and note, then parses the bean's obj. For actions 21 and 22 it decodes objex with Gson into an
 * Extra and fills a price row with the price, a struck-through value and a distance tip. Every
 * other action hides that row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.Extra;
import logic.bean.Obj;
import logic.bean.RecommendBean;

public final class RecommendAdapter2 extends BaseAdapter implements MutableListAdapter<RecommendBean> {
    private Context context;
    /**
     * addAll copies elements into this list, so later changes to the caller's list do not show
     * here.
     */
    private List<RecommendBean> items = new ArrayList<RecommendBean>();

    public RecommendAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public void addAll(List<RecommendBean> data) {
        // Clearing first makes addAll a replace rather than an append, and the single notify
        // covers both steps.
        clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // Does not call notifyDataSetChanged; addAll notifies after refilling.
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent; the views below are looked up again on every bind because
            // no holder is kept.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend2_list, null);
        }

        SmartImageView imageview_cover_img = (SmartImageView) convertView.findViewById(R.id.imageview_cover_img);
        TextView text_name = (TextView) convertView.findViewById(R.id.text_name);
        TextView text_note = (TextView) convertView.findViewById(R.id.text_note);
        TextView left_price = (TextView) convertView.findViewById(R.id.left_price);
        TextView right_price = (TextView) convertView.findViewById(R.id.right_price);
        // Strike-through marks the value shown beside the price and is set again on each bind.
        right_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView text_spe_price = (TextView) convertView.findViewById(R.id.text_spe_price);
        TextView left_tip = (TextView) convertView.findViewById(R.id.left_tip);
        RecommendBean bean = (RecommendBean) getItem(position);
        // The same placeholder drawable is passed for both extra image arguments.
        imageview_cover_img.setImageUrl(bean.getImgUrl(),R.drawable.img_default_recommend,R.drawable.img_default_recommend);
        text_name.setText(bean.getName());
        text_note.setText(bean.getNote());
        // 解析数据信息
        Obj obj = Obj.ToObj(bean.getObj());
        // Only these two action codes show the price row, which is left_tip's parent; every other
        // action hides it with GONE.
        if (obj.getAction() == 22 || obj.getAction() == 21) {
            ((View) left_tip.getParent()).setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Extra mExtra = gson.fromJson(bean.getObjex(),
                    new RecommendExtraType(this).getType());
            // Reset before filling so a recycled row does not keep the previous bean's prices or
            // tip.
            left_price.setText("");
            right_price.setText("");
            left_tip.setText("");
            text_spe_price.setVisibility(View.GONE);
            if (mExtra != null) {
                // A zero price hides both prices with INVISIBLE, which keeps their space;
                // otherwise %.0f rounds to whole units, e.g. price 38.6 and value 58 show ￥39 and
                // ￥58.
                if (mExtra.price != 0){
                    left_price.setText("￥" + String.format("%.0f", mExtra.price));
                    right_price.setText("￥" + String.format("%.0f", mExtra.value));
                    left_price.setVisibility(View.VISIBLE);
                    right_price.setVisibility(View.VISIBLE);
                }else {
                    left_price.setVisibility(View.INVISIBLE);
                    right_price.setVisibility(View.INVISIBLE);
                }
                Spanned s = Html.fromHtml(mExtra.distanceSelf());
                // HTML that renders to no text hides the tip.
                if ("".equals(s.toString())) {
                    left_tip.setText("");
                    left_tip.setVisibility(View.INVISIBLE);
                } else {
                    left_tip.setText(s);
                    left_tip.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((View) left_tip.getParent()).setVisibility(View.GONE);
        }

        return convertView;
    }
}
