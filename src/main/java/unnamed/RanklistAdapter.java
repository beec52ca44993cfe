/*
 * Fills the ranking grid with six cells of ranklist_grid_item, reusing recycled views and binding
 * no data. Items are null, with id 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.RanklistActivity;

public final class RanklistAdapter extends BaseAdapter {
    public RanklistAdapter(RanklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The grid always has six cells, whatever the activity holds.
        return 6;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View currentView ;
        // A null view means no recycled cell is available. Inflating with a null root drops the
        // layout's root layout params.
        if(view == null){
            currentView = activity.getLayoutInflater().inflate(R.layout.ranklist_grid_item,null);
        }else{
            currentView = view;
        }

        return currentView;
    }

    final RanklistActivity activity;
}
