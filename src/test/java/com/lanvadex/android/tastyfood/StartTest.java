package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.food.httpsdk.face.StandIn;

import server.StubServer;

/**
 * The app's start, as the README's start command runs it: the backend stand-in with its seed, the
 * application the manifest names (FoodApp, created by the host), then the manifest's launcher
 * activity; prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class StartTest {

    @Test
    public void launcherShowsTheHomePageWithTheStandInsData() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(StubServer.URL_PROPERTY, server.url());
        LocationManagerProxy.setTestLocation(30.2741, 120.1551, "浙江省", "杭州市", "西湖区", "0571", "杭州市西湖区");
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(app instanceof FoodApp);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            // seed.json: three banners and five index tiles for the default city 90.
            // The banner pager scrolls round; its indicator has one dot a banner.
            ViewGroup banners = (ViewGroup) activity.findViewById(R.id.home_indicator_radio);
            long end = System.currentTimeMillis() + 20000;
            while (banners.getChildCount() < 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen of " + launcher.getSimpleName() + ":");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            assertEquals(3, banners.getChildCount());
            assertTrue("the located city is shown: " + texts, texts.contains("杭州市"));
        } finally {
            StandIn.settle();
            System.clearProperty(StubServer.URL_PROPERTY);
            LocationManagerProxy.clearTestLocation();
            server.stop();
        }
    }

    /** The texts of the views that show on screen, in view order. */
    static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
