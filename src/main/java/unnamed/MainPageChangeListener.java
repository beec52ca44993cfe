/*
 * Updates the lead screen as the pager settles on a page. For positions 0 to 3 it shows vLl, sets
 * that position's image on ivLead, and sets the four indicator icons. Other positions leave every
 * view as it is, and the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.android.tastyfood.R;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainPage page;

    private MainPageChangeListener(MainPage page) {
        this.page = page;
    }

    public MainPageChangeListener(MainPage page, MainPageAccessMarker marker) {
        this(page);
    }

    /**
     * Scroll state and offsets are not used.
     */
    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
	public final void onPageSelected(int position) {
        // Each branch sets all four indicators: the icon for the current position gets its own
        // drawable, and the other three share a drawable that differs per position.
        if (position == 0) {
			page.vLl.setVisibility(View.VISIBLE);
            page.ivLead.setImageResource(R.drawable.lead_face_1);
            page.ivImg1.setBackgroundResource(R.drawable.lead_small_icon1);
            page.ivImg3.setBackgroundResource(R.drawable.lead_unselect_icon);
            page.ivImg2.setBackgroundResource(R.drawable.lead_unselect_icon);
            page.ivImg4.setBackgroundResource(R.drawable.lead_unselect_icon);
        } else if (position == 1) {
			page.vLl.setVisibility(View.VISIBLE);
            page.ivLead.setImageResource(R.drawable.lead_face_2);
            page.ivImg1.setBackgroundResource(R.drawable.lead_unselect_icon_other);
            page.ivImg3.setBackgroundResource(R.drawable.lead_unselect_icon_other);
            page.ivImg2.setBackgroundResource(R.drawable.lead_small_icon2);
            page.ivImg4.setBackgroundResource(R.drawable.lead_unselect_icon_other);
        } else if (position == 2) {
			page.vLl.setVisibility(View.VISIBLE);
            page.ivLead.setImageResource(R.drawable.lead_face_3);
            page.ivImg1.setBackgroundResource(R.drawable.lead_unselect_cuicon);
            page.ivImg3.setBackgroundResource(R.drawable.lead_small_icon3);
            page.ivImg2.setBackgroundResource(R.drawable.lead_unselect_cuicon);
            page.ivImg4.setBackgroundResource(R.drawable.lead_unselect_cuicon);
        } else if (position == 3) {
			page.vLl.setVisibility(View.VISIBLE);
			// No branch hides ll_lead_layout again, so once position 3 shows it, it stays visible
			// after swiping back.
			page.ll_lead_layout.setVisibility(View.VISIBLE);
            page.ivLead.setImageResource(R.drawable.lead_face_4);
            page.ivImg1.setBackgroundResource(R.drawable.lead_unselect);
            page.ivImg3.setBackgroundResource(R.drawable.lead_unselect);
            page.ivImg2.setBackgroundResource(R.drawable.lead_unselect);
            page.ivImg4.setBackgroundResource(R.drawable.lead_small_icon4);
        }
    }

}
