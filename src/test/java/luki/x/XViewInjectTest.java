/*
 * Checks XViewInject.initViewInject, called on an activity after setContentView. It finds the
 * views of @ViewInject fields, taking the id from the annotation or, when none is given, from the
 * field's name. It wires click handlers named by "click" and @ViewListener methods. The test
 * performs clicks and long clicks, and the calls list records which handlers ran, in order.
 */
package luki.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.List;

import luki.x.inject.annotation.ViewInject;
import luki.x.inject.annotation.ViewListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** XViewInject binds a screen's annotated views and handlers, as BaseBusinessActivity.setContentView calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XViewInjectTest {

    /**
     * The activity is public and static with a default constructor, so Robolectric can create it.
     */
    public static class RowActivity extends Activity {
        /**
         * The view with this id goes into the field, and a click on it calls the activity's method
         * named "click", passing the view.
         */
        @ViewInject(value = R.id.delete, click = "click")
        Button delete;
        @ViewInject
        private View swipelist_backview; // no id given: the id named like the field
        /**
         * The id is given explicitly here; the test only checks that the field was filled.
         */
        @ViewInject(R.id.swipelist_frontview)
        FrameLayout front;
        final List<String> calls = new ArrayList<String>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.package_row);
            // This runs after setContentView, so the annotated ids are found in the inflated
            // layout.
            XViewInject.initViewInject(this);
        }

        void click(View v) {
            calls.add("click " + v.getId());
        }

        /**
         * One method serves both ids and receives the clicked view, whose id shows which one it
         * was.
         */
        @ViewListener({ R.id.swipelist_frontview, R.id.swipelist_backview })
        public void onClick(View v) {
            calls.add("listener " + v.getId());
        }

        /**
         * The handler is private and still found. Its boolean result is what performLongClick
         * returns, and the test asserts that it is true.
         */
        @ViewListener(value = R.id.delete, type = ViewListener.ListenerType.LONG_CLICK)
        private boolean hold(View v) {
            calls.add("hold");
            return true;
        }
    }

    @Test
    public void bindsAnnotatedViewsAndHandlers() {
        RowActivity a = Robolectric.buildActivity(RowActivity.class).setup().get();
        assertSame(a.findViewById(R.id.delete), a.delete);
        assertSame(a.findViewById(R.id.swipelist_backview), a.swipelist_backview);
        assertNotNull(a.front);

        a.delete.performClick();
        a.front.performClick();
        a.swipelist_backview.performClick();
        assertEquals(true, a.delete.performLongClick());
        // Each action reached only its own handler: a plain click on delete went to click and not
        // to onClick, and a long click on it went to hold.
        assertEquals("[click " + R.id.delete + ", listener " + R.id.swipelist_frontview + ", listener "
                + R.id.swipelist_backview + ", hold]", a.calls.toString());
    }
}
