/*
 * Adapter that always reports two rows for the add-member list. It reuses a recycled row view or
 * inflates the row layout, then attaches a trailing icon to the row's name text, with a separate
 * icon for the first row. It supplies no item objects, so getItem returns null and every id is
 * zero.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.AddMemberActivity;
import com.lanvadex.android.tastyfood.R;

public final class AddMemberAdapter extends BaseAdapter {
    final AddMemberActivity activity;

    private AddMemberAdapter(AddMemberActivity addMemberActivity) {
        activity = addMemberActivity;
    }

    public AddMemberAdapter(AddMemberActivity addMemberActivity, AddMemberAccessor accessor) {
        this(addMemberActivity);
    }

    public final int getCount() {
        return 2;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = activity.getLayoutInflater().inflate(R.layout.add_member_list_item, null);
        TextView textView = (TextView)view.findViewById(R.id.add_member_list_item_name);
        Drawable drawable = activity.getResources().getDrawable(position == 0 ?  R.drawable.add_member_item_icon_first : R.drawable.add_member_item_icon);
        // setCompoundDrawables draws only with explicit bounds, so the drawable is sized to its
        // intrinsic width and height first; without this the icon would not appear.
        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        textView.setCompoundDrawables(null, null, drawable, null);
        return view;
    }
}
