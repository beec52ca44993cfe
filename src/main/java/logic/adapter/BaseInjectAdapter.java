/*
 * Adapter built on InjectAdapter that wraps each injected item view inside a row layout holding a
 * hidden delete view behind the content. New rows get a ViewHolder stored as the view tag;
 * recycled rows reuse that holder and let InjectAdapter refill the content view in place. Clicking
 * delete calls onDeleteItem, which subclasses override, and item clicks are forwarded to
 * onItemClick.
 */
package logic.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.ISwipe;
import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.andriud.ui.widget.XListView;
import com.lanvadex.android.tastyfood.R;

import java.util.List;

import luki.x.InjectAdapter;

public class BaseInjectAdapter<T> extends InjectAdapter<T> implements IAdapter<T> , ISwipe<T> {
    private boolean mEnableSlide;
    public BaseInjectAdapter() {
        super();
    }

    public BaseInjectAdapter(int resId) {
        super(resId);
    }

    public BaseInjectAdapter(List<T> list) {
        super(list);
    }

    @Override
    protected Drawable getSelector() {
        return null;
    }

    /**
     * 将item view包装进可滑动删除的布局中
     * @see luki.x.InjectAdapter#getItemView(int, android.view.View, android.view.ViewGroup)
     */
    protected View getItemView(final int position, final View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        View view;
        if(convertView == null){
            View content = super.getItemView(position, null, parent);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_row, parent, false);
            holder = new ViewHolder(view);
            // mEnableSlide is only read when a row is first built, so setEnableSwipe affects rows
            // created after the call, not ones already being recycled.
            if(mEnableSlide){
                holder.deleteHolder.setVisibility(View.VISIBLE);
                holder.contentHolder.setClickable(true);
            }
            holder.contentHolder.addView(holder.content = content);
            // The delete view carries the content view as its tag, so code handed the delete view
            // can reach the row content.
            holder.delete.setTag(holder.content);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // The existing content view is passed back so InjectAdapter binds into it instead of
            // building a new one.
            super.getItemView(position, holder.content, parent);
        }
        // The listener is reset on every bind so it captures the current position rather than the
        // one the row was first built for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.clearFocus();
                onDeleteItem(position);
            }
        });
        if(parent instanceof XListView){
            ((XListView) parent).recycle(view, position);
        }
        return view;
    }
    
    public void onDeleteItem(int position){
        Log.e(TAG, "onDeleteItem");
    }
    
    private class ViewHolder {
        private ViewGroup deleteHolder;
        private View delete;
        private ViewGroup contentHolder;
        private View content;
        ViewHolder(View itemView) {
            deleteHolder = (ViewGroup) itemView.findViewById(R.id.swipelist_backview);
            delete = itemView.findViewById(R.id.delete);
            contentHolder = (ViewGroup) itemView.findViewById(R.id.swipelist_frontview);
        }
    }

    @Override
    public void setEnableSwipe(boolean enable) {
        mEnableSlide = enable;
    }

    @Override
    public boolean isItemEnableSlide(int position) {
        return false;
    } 
    
    @Override
    public void itemClick(int position){
        onItemClick(position);
    }
    
    @Override
    public void failedInjectView(String param, View view, int position){
        // When injection fails for an image view, the default bg drawable is shown; other view
        // types are left as they are.
        if(view instanceof XImageView){
            ((XImageView)view).setImageResource(R.drawable.bg);
        }
    }
    
}
