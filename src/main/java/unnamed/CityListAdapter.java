/*
 * Adapter and section indexer for CityActivity's alphabetical city list. The list mixes header
 * rows, marked by cityId -1 and drawn as section titles, with city rows, and only rows with a
 * positive cityId can be clicked. The sections are the characters of CityActivity.mSections.
 * getPositionForSection maps a section to the first indexable city whose first pinyin character
 * matches, falling back to earlier sections. setCities swaps the backing list and redraws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.indexlistview.StringMatcher;
import com.lanvadex.android.tastyfood.CityActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import logic.bean.CityBean;

/**
 * 
 * Description：城市列表的数据适配器
 */
public final class CityListAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Holds the holder of the row most recently bound by getView; it is a working variable, not
     * per-row state.
     */
    CityViewHolder viewHolder;
    /**
     * Starts empty, so getCount is 0 until setCities is called.
     */
    private List<CityBean> cities = new ArrayList<CityBean>();

    private final CityActivity activity;

    public CityListAdapter(CityActivity activity) {
        this.activity = activity;
    }

    public void setCities(List<CityBean> cities) {
        // A non-null list is adopted by reference; null clears the list currently held, which may
        // be one a caller passed earlier, instead of storing null.
        if (cities != null) {
            this.cities = cities;
        }
        else {
            this.cities.clear();
        }
        this.notifyDataSetChanged();
    }

    private CityBean getCityAt(int position) {
        return cities.get(position);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int positon) {
        // Header rows (cityId -1), and any row whose id is 0 or below, can't be clicked.
        return cities.get(positon).getCityId() > 0;
    }

    @Override
    public int getPositionForSection(int section) {
        // Walks back from the requested section toward section 0, so a section with no cities
        // jumps to the nearest earlier section that has one; e.g. if section 5 matches nothing,
        // section 4 is tried next.
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                // Section 0 is special: it matches cities whose first pinyin character matches any
                // digit 0 to 9, not the section's own character.
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        CityBean cityBean = getCityAt(j);
                        // A city qualifies only if it is indexable, is a real city (positive id)
                        // and has a non-empty first pinyin, compared by StringMatcher.match.
                        if (cityBean.isIndexble() && cityBean.getCityId() > 0 && !TextUtils.isEmpty(cityBean.getFirstPy()) && StringMatcher.match(String.valueOf(cityBean.getFirstPy().charAt(0)), String.valueOf(k)))
                            return j;
                    }
                }
                else {
                    CityBean cityBean = getCityAt(j);
                    if (cityBean.isIndexble() && cityBean.getCityId() > 0 && !TextUtils.isEmpty(cityBean.getFirstPy()) && StringMatcher.match(String.valueOf(cityBean.getFirstPy().charAt(0)), String.valueOf(CityActivity.mSections.charAt(i)))) {
                        return j;
                    }
                }
            }
        }
        // If no section down to 0 matches, the index jumps to the top of the list.
        return 0;
    }

    public int getSectionForPosition(int arg0) {
        // Every position reports section 0.
        return 0;
    }

    public Object[] getSections() {
        // Each character of mSections becomes a one-character section label, in the same order
        // that getPositionForSection uses.
        String[] sections = new String[CityActivity.mSections.length()];
        for (int i = 0; i < CityActivity.mSections.length(); i++)
            sections[i] = String.valueOf(CityActivity.mSections.charAt(i));
        return sections;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CityBean city = cities.get(position);
        // 可复用的View，滑动的时候可以复用Item的时候用到
        if (convertView == null) {
            // A new holder is made only for a freshly inflated row and stored as its tag; recycled
            // rows get theirs back from the tag.
            viewHolder = new CityViewHolder(activity);
            convertView = View.inflate(activity.context, R.layout.item_city, null);
            viewHolder.sectionTitle = (TextView) convertView.findViewById(R.id.section_title);
            viewHolder.cityName = (TextView) convertView.findViewById(R.id.city_name);
            convertView.setTag(viewHolder);

        }
        else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        // A cityId of -1 marks a header: the title is shown and the name hidden, and city rows get
        // the opposite. Both views are set every time, so a recycled row never keeps the other
        // kind's visibility.
        if (city.getCityId() == -1) {
            viewHolder.sectionTitle.setVisibility(View.VISIBLE);
            viewHolder.cityName.setVisibility(View.GONE);
            viewHolder.sectionTitle.setText(city.getCityName());

        }
        else {
            viewHolder.sectionTitle.setVisibility(View.GONE);
            viewHolder.cityName.setVisibility(View.VISIBLE);
            viewHolder.cityName.setText(city.getCityName());

        }
        return convertView;
    }
}
