/*
 * Backs the picture upload grid. Chosen pictures come from the activity's map, keys array and
 * editData. Up to nine picture cells are shown, plus one trailing add cell while fewer than nine
 * are chosen. Picture cells display the local image and a category label. Every cell's first child
 * gets a height that is computed once from the screen width and cached on the activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.UploadPictureActivity;

import logic.bean.AddImage;

public final class UploadPictureAdapter extends BaseAdapter {
    final UploadPictureActivity activity;

    private UploadPictureAdapter(UploadPictureActivity activity) {
        this.activity = activity;
    }

    /**
     * The access argument is not used; only the activity is kept.
     */
    public UploadPictureAdapter(UploadPictureActivity activity, UploadPictureAccess access) {
        this(activity);
    }
    /**
     * Views of the most recently bound picture cell, overwritten each time getView binds a picture
     * cell.
     */
    ImageView image;
    TextView label;

    // one extra "add" cell while fewer than 9 pictures are chosen
    @Override
    public final int getCount() {
        int i;
        // Example: 4 pictures give 5 cells, the fifth being the add cell; 9 or more pictures give
        // exactly 9 cells and no add cell.
        if (activity.map.size() < 9)
            i = activity.map.size() + 1;
        else
            i = 9;
        return i;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final int getItemViewType(int i) {
        int j;
        // Type 1 is the add cell, found only at the last position and only while fewer than nine
        // pictures exist. This must match getCount and the two types declared by getViewTypeCount.
        if (activity.map.size() < 9 && i == getCount() - 1)
            j = 1;
        else
            j = 0;
        return j;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        int j = getItemViewType(i);
        View itemView;
        if(j == 0)
        {
            itemView = view;
            if(itemView == null)
                itemView = activity.getLayoutInflater().inflate(R.layout.item_picture, null);
            image = (ImageView)itemView.findViewById(R.id.thumbnail);
            label = (TextView)itemView.findViewById(R.id.classify);
        } else
        if(view == null)
            itemView = activity.getLayoutInflater().inflate(R.layout.item_plus, null);
        else
            itemView = view;
        // The add cell sits at position map.size(), so only picture cells reach this branch, and
        // image and label are the views just set above.
        if(i < activity.map.size())
        {
            String s = activity.keys[i].toString();
            ImageUtil.displayLocalImage(s, image);
            // Classify values 1, 2 and 3 each set a fixed label. Any other value, or a path
            // missing from editData, leaves the label as it was, which on a recycled view may be
            // the previous picture's.
            if(activity.editData.containsKey(s))
                switch(((AddImage)activity.editData.get(activity.keys[i].toString())).classify)
                {
                case 1:
                    label.setText("\u83DC");
                    break;

                case 2:
                    label.setText("\u73AF\u5883");
                    break;

                case 3:
                    label.setText("\u4EF7\u76EE\u8868");
                    break;
                }
        }
        // A height of 0 means it has not been computed yet. Example: a 1080 pixel screen, no grid
        // padding and a dipToPx result of 15 give (1080 - 30) / 3 = 350, with the remainder
        // dropped by integer division.
        if(activity.height == 0)
        {
            ScreenMetrics.initScreenMetrics(activity);
            activity.height = (ScreenMetrics.screenWidth - viewgroup.getPaddingLeft() - viewgroup.getPaddingRight() - 2 * UiUtils.dipToPx(activity, 5F)) / 3;
        }
        ((ViewGroup)itemView).getChildAt(0).getLayoutParams().height = activity.height;
        return itemView;
    }

    @Override
    public final int getViewTypeCount() {
        // Picture cells and the add cell use separate layouts, matching types 0 and 1 from
        // getItemViewType.
        return 2;
    }
}
