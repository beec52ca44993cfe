/*
 * List adapter that always reports four rows with no data behind them: items are null, ids are 0,
 * and getView returns the recycled view it is given without binding anything.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 占位符的适配器
 * 固定4个条目
 *
 */
public final class PlaceholderAdapter extends BaseAdapter implements View.OnClickListener {

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public void onClick(View v) {

    }
}
