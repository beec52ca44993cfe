/*
 * Supplies RecommendBean items to an Android list view. addAll replaces the held list and asks the
 * view to redraw. getView inflates or reuses a row and fills its image, name and note. For items
 * whose parsed Obj action is 21 or 22, the objex JSON is read into an Extra, whose price, value
 * and distance fill the row; for any other action, the distance view's parent container is hidden.
 */
package logic.adapter;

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
import com.google.gson.reflect.TypeToken;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.Extra;
import logic.bean.Obj;
import logic.bean.RecommendBean;

public class RecommendAdapter extends BaseAdapter implements IAdapter<RecommendBean>
{

	private List<RecommendBean> recommendList = new ArrayList<RecommendBean>();
	private Context mContext;

	public RecommendAdapter(Context context)
	{
		this.mContext = context;
	}

	@Override
	public void addAll(List<RecommendBean> t)
	{
		// Clearing first makes the list hold only the passed items, replacing rather than
		// appending.
		clear();
		this.recommendList.addAll(t);
		// Makes the list view re-read getCount and getView for the new contents.
		notifyDataSetChanged();
	}

	@Override
	public void clear()
	{
		recommendList.clear();
	}

	@Override
	public int getCount()
	{
		return recommendList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return recommendList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int postion, View view, ViewGroup group)
	{

		if (view == null)
		{
			// A row is inflated only when none is recycled; a reused row keeps the previous item's
			// text and visibility.
			view = LayoutInflater.from(mContext).inflate(R.layout.home_list_item, null);
		}
		
		SmartImageView ivImage = (SmartImageView) view.findViewById(R.id.home_list_item_image);
		
		TextView tvName = (TextView) view.findViewById(R.id.home_list_item_name);
		TextView tvDesc = (TextView) view.findViewById(R.id.home_list_item_desc);
		TextView tvPrice = (TextView) view.findViewById(R.id.home_list_item_price);
		TextView tvValue = (TextView) view.findViewById(R.id.home_list_item_value);
		TextView tvDistance = (TextView) view.findViewById(R.id.home_list_item_distance);
		tvValue.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

		TextView tvGroupMinus = (TextView) view.findViewById(R.id.home_list_item_groupminus);
		
		RecommendBean recommendBean = (RecommendBean) getItem(postion);
		ivImage.setImageUrl(recommendBean.getImgUrl(), R.drawable.default_recommend, R.drawable.default_recommend);
		tvName.setText(recommendBean.getName());
		tvDesc.setText(recommendBean.getNote());
		
		
		 Obj obj = Obj.ToObj(recommendBean.getObj());
		 
		 // Only these two actions show the price and distance area; every other action hides its
		 // whole container.
		 if(obj.getAction()==22 || obj.getAction()==21)
		 {
			 ((View)tvDistance.getParent()).setVisibility(View.VISIBLE); 
			 
			 Gson gson = new Gson();
			 java.lang.reflect.Type type = new TypeToken<Extra>() {}.getType();
			 
			 Extra extra = gson.fromJson(recommendBean.getObjex(), type);
			 // Fields are blanked before filling because a recycled row may still show another
			 // item's values.
			 tvPrice.setText("");
			 tvValue.setText("");
			 tvDistance.setText("");
			 tvGroupMinus.setVisibility(View.GONE);
			 // Gson returns null for null or empty JSON, and then the row keeps the blanks set
			 // above.
			 if(extra != null)
			 {
				 // A zero price hides price and value with INVISIBLE, so they keep their layout
				 // space. Otherwise "%.0f" rounds to whole units, so a price of 39.6 shows as
				 // "￥40".
				 if(extra.price != 0)
				 {
					 tvPrice.setText("￥"+String.format("%.0f",extra.price));
					 tvValue.setText("￥"+String.format("%.0f",extra.value));
					 tvPrice.setVisibility(View.VISIBLE);
					 tvValue.setVisibility(View.VISIBLE);
				 }
				 else
				 {
					 tvPrice.setVisibility(View.INVISIBLE);
					 tvValue.setVisibility(View.INVISIBLE);
				 }
				 
				 Spanned distance = Html.fromHtml(extra.distanceSelf());
				 // Text that is empty after HTML parsing hides the distance view instead of
				 // showing a blank.
				 if("".equals(distance.toString()))
				 {
					 tvDistance.setText("");
					 tvDistance.setVisibility(View.INVISIBLE);
				 }
				 else
				 {
					 tvDistance.setText(distance);
					 tvDistance.setVisibility(View.VISIBLE);
				 }
			 }
		 }
		 else
		 {
			 ((View)tvDistance.getParent()).setVisibility(View.GONE); 
		 }
		 
		return view;
	}

}
