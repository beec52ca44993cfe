/*
 * Pager adapter for an image banner that loops: with two or more images it reports
 * Integer.MAX_VALUE pages and maps each position back to an image by modulo. setImages replaces
 * the data, reserves one cached-view slot per image, refreshes, and starts or stops the pager's
 * auto-scroll. instantiateItem reuses a cached view when it is detached and otherwise inflates a
 * new one; each page's click goes to a BannerClickListener given this adapter, the image and its
 * index. The pager is hidden whenever there are no pages.
 */
package logic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvadex.andriud.ui.widget.QYViewPager;
import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.IImage;

import unnamed.BannerClickListener;

public class BannerAdapter extends PagerAdapter {

    private QYViewPager viewPager;

    /**
     * setImages keeps images and itemViews the same length, so an image index is also a view-cache
     * index.
     */
    private List<IImage> images = new ArrayList<IImage>();

    private List<View> itemViews = new ArrayList<View>();

    public BannerAdapter(QYViewPager viewPager) {
        super();
        this.viewPager = viewPager;
    }

    /**
     * Inflates one page for images[index], starts its image load with the default drawable for
     * both the loading and failure cases, and wires the click listener.
     */
    private View createView(final int index) {
        View view = LayoutInflater.from(viewPager.getContext())
                .inflate(R.layout.home_pager_item, null);
        IImage image = images.get(index);

        SmartImageView imageView = (SmartImageView) view.findViewById(R.id.home_pager_item_image);
        imageView.setImageUrl(image.getImgUrl(), R.drawable.defalt, R.drawable.defalt);
        view.setOnClickListener(new BannerClickListener(this, image, index));
        return view;
    }

    // Accessors used by the click listener
    public static QYViewPager getViewPager(BannerAdapter adapter) {
        return adapter.viewPager;
    }

    public static List getImages(BannerAdapter adapter) {
        return adapter.images;
    }

    public final void clearItems() {
        images.clear();
        itemViews.clear();
    }

    public final void setImages(List<? extends IImage> images) {
        clearItems();
        this.images.addAll(images);
        // The null entries give itemViews one slot per image, so instantiateItem can use
        // set(index, ...).
        for (int i = 0; i < images.size(); i++) {
            itemViews.add(null);
        }
        notifyDataSetChanged();
        // Auto-scroll runs only when there is more than one image to move between.
        if (getImageCount() > 1) {
            viewPager.startScroll();
        } else {
            viewPager.stopScroll();
        }
    }

    public final int getImageCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Zero or one image gives a plain count; two or more give Integer.MAX_VALUE so the pager
        // has practically no last page.
        if (getImageCount() < 2) {
            return getImageCount();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
        // new images replace the old pages.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 images, position 7 maps to index 1.
        int index = position % getImageCount();
        View view = null;
        if (itemViews.size() > index) {
            view = itemViews.get(index);
            // With looping, the same index can be on two pages at once; a cached view that still
            // has a parent is in use, so a fresh view is inflated and replaces the cache entry,
            // while a detached one is reused with only its image reloaded.
            if (view != null && !(view.getParent() instanceof ViewGroup)) {
                IImage image = images.get(index);
                SmartImageView imageView = (SmartImageView) view
                        .findViewById(R.id.home_pager_item_image);
                imageView.setImageUrl(image.getImgUrl(), R.drawable.defalt, R.drawable.defalt);
            } else {
                view = createView(index);
                itemViews.set(index, view);
            }
        }else{
            // Outside the cache range the view is inflated but not cached.
            view = createView(index);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Hides the pager when there are no pages and shows it otherwise, before the normal
        // refresh.
        if (getCount() == 0) {
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
        }
        super.notifyDataSetChanged();
    }
}
