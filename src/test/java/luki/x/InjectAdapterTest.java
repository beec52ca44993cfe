/*
 * Checks InjectAdapter's multi-column mode: items are grouped into rows of getColumnCount cells.
 * Each cell stands for the item at row times columns plus column, and cells with no item are made
 * invisible. It also checks WidgetUtils.getDataPosition, which maps a ListView position to a data
 * index when the list has header and footer views.
 */
package luki.x;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import luki.x.util.WidgetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** InjectAdapter: the base of the list adapters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InjectAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    final List<Integer> clicked = new ArrayList<Integer>();

    @Before
    public void setUp() {
        luki.x.Config.create(context);
    }

    @Test
    public void columnsShareRowsAndClickTheirOwnItem() {
        // This anonymous subclass sets 3 columns and records each clicked data position in
        // clicked.
        InjectAdapter<String> adapter = new InjectAdapter<String>(R.layout.package_row) {
            @Override
            protected int getColumnCount() {
                return 3;
            }

            @Override
            protected void onItemClick(int position) {
                clicked.add(position);
            }
        };
        adapter.addAll(Arrays.asList("a", "b", "c", "d", "e", "f", "g"));
        // Seven items in three columns need 7 / 3 rounded up, which is 3 rows.
        assertEquals(3, adapter.getCount());

        ListView list = new ListView(context);
        // Row 2 holds only item 6 (2 * 3 + 0), so cell 0 is visible and the empty cells after it
        // are INVISIBLE, which keeps their space in the row.
        ViewGroup row = (ViewGroup) adapter.getView(2, null, list);
        assertEquals(3, row.getChildCount());
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, row.getChildAt(1).getVisibility());
        // This click reports position 6.
        row.getChildAt(0).performClick();
        // The row is reused for row 1: its cells now stand for items 3 to 5.
        row = (ViewGroup) adapter.getView(1, row, list);
        assertEquals(View.VISIBLE, row.getChildAt(2).getVisibility());
        // Cell 2 of row 1 stands for item 1 * 3 + 2 = 5; it was invisible in row 2 and is made
        // visible again when the row is reused.
        row.getChildAt(2).performClick();
        assertEquals("[6, 5]", clicked.toString());
    }

    @Test
    public void dataPositionsSkipTheListHeaders() {
        ListView list = new ListView(context);
        // The header takes list position 0, the items take 1 and 2, and the footer takes 3.
        list.addHeaderView(new View(context));
        list.addFooterView(new View(context));
        list.setAdapter(new InjectAdapter<String>(Arrays.asList("a", "b")));
        // Header and footer positions give -1; list position 2 maps to data index 1.
        assertEquals(-1, WidgetUtils.getDataPosition(list, 0));
        assertEquals(1, WidgetUtils.getDataPosition(list, 2));
        assertEquals(-1, WidgetUtils.getDataPosition(list, 3));
    }
}
