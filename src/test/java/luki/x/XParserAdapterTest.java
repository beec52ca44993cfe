/*
 * Shows how a swipe list adapter's row is filled by XParser. The adapter inflates the item layout
 * inside the row's front view. The InjectHolder kept on the item view maps each
 * content-description key, such as "value:title", to its view. That view is filled from the bean
 * at the row's position. When a row is recycled for another position, the same views are refilled
 * and the delete button reports the new position.
 */
package luki.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logic.bean.MessageBean;

import luki.x.parser.InjectHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.SwipeInjectAdapter;

/** XParser fills a list adapter's item view from its bean through the keys of the item layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XParserAdapterTest {

    /** The message list as NewsAdapter makes it. */
    static class Messages extends SwipeInjectAdapter<MessageBean> {
        /**
         * Positions given to onDeleteItem, kept in click order.
         */
        final List<Integer> deleted = new ArrayList<Integer>();

        @Override
        protected int defaultLayoutResId() {
            return R.layout.news_pager_list_item;
        }

        @Override
        public void onDeleteItem(int position) {
            deleted.add(position);
        }
    }

    @Test
    public void fillsItemViewFromBean() {
        Context context = RuntimeEnvironment.getApplication();
        luki.x.Config.create(context);
        Gson gson = new Gson();
        Messages adapter = new Messages();
        // Gson's fromJson(String) reads leniently, so these single-quoted values with unquoted
        // names parse.
        adapter.addAll(Arrays.asList(gson.fromJson("{title:'Deal',content:'Half price'}", MessageBean.class),
                gson.fromJson("{title:'<b>New</b> shop',content:'Opens today'}", MessageBean.class)));

        ListView list = new ListView(context);
        View row = adapter.getView(1, null, list);
        // The bean's item layout is the first child of the swipe row's front view, and its holder
        // is stored under Config.HOLDER_KEY.
        View item = ((ViewGroup) row.findViewById(R.id.swipelist_frontview)).getChildAt(0);
        InjectHolder holder = (InjectHolder) item.getTag(luki.x.Config.HOLDER_KEY);
        TextView title = (TextView) holder.get("value:title");
        TextView content = (TextView) holder.get("value:content");
        // The title goes through HTML, so its tags are dropped and only "New shop" is shown.
        assertEquals("New shop", title.getText().toString()); // shown as HTML
        assertEquals("Opens today", content.getText().toString());
        // The first delete reports position 1.
        row.findViewById(R.id.delete).performClick();

        // A recycled row is filled from the other bean, and its delete button stands for that position.
        assertSame(row, adapter.getView(0, row, list));
        // The TextViews taken before recycling now show bean 0, so the views were refilled in
        // place and not replaced.
        assertEquals("Deal", title.getText().toString());
        assertEquals("Half price", content.getText().toString());
        row.findViewById(R.id.delete).performClick();
        // Each delete reports the position the row stood for at the time of the click.
        assertEquals("[1, 0]", adapter.deleted.toString());
    }
}
