/*
 * Pager adapter for the lead screens: one page per color string, each inflated from item_lead,
 * filled with that background color and wired with register and skip listeners. Every
 * instantiateItem call stores the new page's views in fields of MainPage. Those fields therefore
 * point at the most recently created page, which is what MainPageChangeListener changes on swipe.
 * destroyItem removes the page view from the container.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvadex.andriud.ui.page.MainPage;
import com.lanvadex.android.tastyfood.R;

import java.util.List;

/**
 * 引导页
 * 
 */
public final class LeadPagerAdapter extends PagerAdapter {

    final MainPage page;
    /**
     * Taken from a raw List, unchecked; each entry is passed to Color.parseColor.
     */
    private List<String> colors;

    public LeadPagerAdapter(MainPage mainPage, List colors) {
        this.page = mainPage;
        this.colors = colors;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages.
        return colors == null ? 0 : colors.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // The string must be in a form Color.parseColor accepts, such as "#RRGGBB"; otherwise it
        // throws IllegalArgumentException.
        String color = colors.get(position);

        // These assignments overwrite the MainPage fields set for any earlier page.
        page.view = LayoutInflater.from(page.bActivity).inflate(R.layout.item_lead, null);
        page.vLead = page.view.findViewById(R.id.id_llBackGround);
        page.ivLead = (ImageView)page.view.findViewById(R.id.id_ivShow);
        page.tvLead = (TextView)page.view.findViewById(R.id.id_tvTiaoguo);
        page.ll_lead_layout = page.view.findViewById(R.id.lead_ll_layout);
        page.main_lead_tv_regist = (TextView)page.view.findViewById(R.id.main_lead_tv_regist);

        page.main_lead_tv_regist.setOnClickListener(new LeadRegisterClickListener(this));
        page.tvLead.setOnClickListener(new LeadSkipClickListener(this));

        page.vLead.setBackgroundColor(Color.parseColor(color));
        // Added to fill the container, and returned as the page key.
        container.addView(page.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page.view;
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return arg0 == arg1;
    }

    /**
     * Performs the same steps as instantiateItem for the given position.
     */
    private View createLeadView(ViewGroup container, int position) {
        String color = colors.get(position);

        page.view = LayoutInflater.from(page.bActivity).inflate(R.layout.item_lead, null);
        page.vLead = page.view.findViewById(R.id.id_llBackGround);
        page.ivLead = (ImageView)page.view.findViewById(R.id.id_ivShow);
        page.tvLead = (TextView)page.view.findViewById(R.id.id_tvTiaoguo);
        page.ll_lead_layout = page.view.findViewById(R.id.lead_ll_layout);
        page.main_lead_tv_regist = (TextView)page.view.findViewById(R.id.main_lead_tv_regist);

        page.main_lead_tv_regist.setOnClickListener(new LeadRegisterClickListener(this));
        page.tvLead.setOnClickListener(new LeadSkipClickListener(this));
        page.vLead.setBackgroundColor(Color.parseColor(color));
        container.addView(page.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page.view;
    }
}
