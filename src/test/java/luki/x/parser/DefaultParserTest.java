/*
 * Covers DefaultParser's rules. A view's key is parsed from its content description into a
 * ParserHolder, and the first parse is cached on the view. A value path is resolved against a bean
 * through fields, list, array or map indexes, nested beans and no-argument methods. XParser.parsed
 * fills a view tree from a bean, formats values and hides views given "false". It skips ignored
 * views, reports views it could not fill, and wires click handlers on the object passed in.
 */
package luki.x.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import luki.x.XParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules XParser binds by: the content-description grammar, value paths, ignore/format/click and failed views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultParserTest {

    /**
     * This is the element type used by the list and map paths.
     */
    static class Item {
        String name;
        Item(String name) { this.name = name; }
    }

    /**
     * Each field is one kind of path step: a plain value, a list and an array indexed with '-', a
     * map key, a nested bean, and methods that give a value or null.
     */
    static class Bean {
        String name = "Noodles";
        double price = 12.5;
        boolean hot = false;
        List<Item> items = Arrays.asList(new Item("a"), new Item("b"));
        String[] tags = { "x", "y" };
        Map<String, Item> byKey = Collections.singletonMap("k", new Item("kv"));
        Bean inner;
        String label() { return "L:" + name; }
        String nothing() { return null; }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        luki.x.Config.create(context);
    }

    @Test
    public void keyGrammar() {
        DefaultParser.ParserHolder ph = DefaultParser.getParserHolder(
                " value:name | format:%s元|click:go|longclick:hold|adapter:a.B|other:1|value:title", null);
        assertEquals("title", ph.field); // a repeated prefix keeps the last one
        assertEquals("%s元", ph.format);
        assertEquals("go", ph.clickName);
        assertEquals("hold", ph.longClickName);
        assertEquals("a.B", ph.adapter);
        assertEquals(false, ph.ignore);
        // ignore is false unless "ignore:true" is given.
        assertEquals(true, DefaultParser.getParserHolder("ignore:true", null).ignore);
        // The first parse is kept on the view.
        View v = new View(context);
        // Given a view, the holder is stored on it, so a later call with a different key returns
        // the cached holder.
        assertEquals("a", DefaultParser.getParserHolder("value:a", v).field);
        assertEquals("a", DefaultParser.getParserHolder("value:b", v).field);
    }

    @Test
    public void valuePaths() {
        Bean bean = new Bean();
        bean.inner = new Bean();
        bean.inner.name = "inner";
        assertSame(bean, DefaultParser.getValueByTag("this", bean));
        // '-' indexes the list from zero, so "items-1" is the second item and ".name" reads its
        // name, giving "b"; "byKey-k" looks up map key "k".
        assertEquals("b", DefaultParser.getValueByTag("items-1.name", bean));
        assertEquals("y", DefaultParser.getValueByTag("tags-1", bean));
        assertEquals("kv", DefaultParser.getValueByTag("byKey-k.name", bean));
        assertEquals("inner", DefaultParser.getValueByTag("inner.name", bean));
        assertEquals("L:Noodles", DefaultParser.getValueByTag("label", bean)); // no field: the method
        // bean.inner.inner is null, so the path yields null and does not throw.
        assertNull(DefaultParser.getValueByTag("inner.inner.name", bean));
        assertNull(DefaultParser.getValueByTag("missing", bean));
        assertNull(DefaultParser.getValueByTag("nothing", bean)); // a method giving null gives null
    }

    @Test
    public void bindsFormatsIgnoresClicksAndReportsFailures() {
        LinearLayout root = new LinearLayout(context);
        TextView name = text(root, "value:name");
        TextView price = text(root, "value:price|format:%.1f元|click:onTap");
        TextView hot = text(root, "value:hot");
        TextView ignored = text(root, "value:name|ignore:true");
        TextView missing = text(root, "value:missing");

        // parsed is given position 3, this test as the owner of the click methods, the bean, the
        // root view and a callback that logs each outcome.
        XParser.parsed(3, this, new Bean(), root, new XParserCallBack() {
            public void configViews(InjectHolder holder, int index) {
                events.add("config " + holder.size() + " " + index);
            }
            public void failedInjectView(String key, View v, int index) {
                events.add("failed " + key + " " + index);
            }
            public void ignoreView(String key, View v, int index) {
                events.add("ignore " + key);
            }
        });

        assertEquals("Noodles", name.getText().toString());
        // The double 12.5 is put through "%.1f元", giving "12.5元".
        assertEquals("12.5元", price.getText().toString());
        assertEquals(View.INVISIBLE, hot.getVisibility()); // "false" hides the view
        assertEquals("", ignored.getText().toString());
        assertEquals("", missing.getText().toString());
        // The test does not depend on the order of the failed and ignore callbacks, so the first
        // two entries are sorted. config comes last with the holder's size of 5, which counts all
        // five keyed views, including the missing and ignored ones.
        Collections.sort(events.subList(0, 2));
        assertEquals("[failed value:missing 3, ignore value:name|ignore:true, config 5 3]", events.toString());

        price.performClick();
        // click:onTap calls onTap(View, int) on the object passed to parsed, with the position
        // given there.
        assertEquals("tap 3", events.get(3));
    }

    /**
     * Found by name through the "click:onTap" key; the test never calls it directly.
     */
    void onTap(View v, int position) {
        events.add("tap " + position);
    }

    /**
     * The key goes into the content description, which is where the parser reads keys from.
     */
    private TextView text(LinearLayout root, String key) {
        TextView v = new TextView(context);
        v.setContentDescription(key);
        root.addView(v);
        return v;
    }
}
