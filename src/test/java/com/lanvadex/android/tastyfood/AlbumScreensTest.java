package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanvadex.android.tastyfood.SearchScreensTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.food.httpsdk.face.StandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ImageUtil;
import unnamed.PhotoAlbumHelper;

/** A shop's album by kind, choosing pictures for it and leaving the upload screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        ImageUtil.initNormalImageLoader(standIn.app());
    }

    @After
    public void tearDown() {
        PhotoAlbumHelper.clearImages();
    }

    @Test
    public void uploadScreenShowsTheChosenPicturesAndDropsThemOnBack() {
        PhotoAlbumHelper.copyFile("/cache/temp_a.jpg", "/DCIM/a.jpg");
        PhotoAlbumHelper.copyFile("/cache/temp_b.jpg", "/DCIM/b.jpg");
        UploadPictureActivity activity = Robolectric.buildActivity(UploadPictureActivity.class,
                new Intent().putExtra("flag", 302).putExtra("restaurantId", 7L).putExtra("storeName", "楼外楼"))
                .setup().get();

        GridView grid = activity.findViewById(R.id.upload_grid);
        // Two pictures and the cell that adds another.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("/cache/temp_a.jpg", activity.keys[0]);

        activity.onBackPressed();

        assertEquals(0, PhotoAlbumHelper.getSelectedCount());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumShowsTheStoresPhotosOfTheTabPicked() throws Exception {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("restaurantId", 1L).putExtra("storeName", "楼外楼")).setup().get();
        idleUntil(() -> activity.mAdapters[0] != null && activity.mAdapters[0].getPageIndex() > 1);
        // The food tab: two dish photos, newest first.
        assertEquals("东坡肉", activity.mAdapters[0].getItem(0).getObj());
        assertEquals("西湖醋鱼", activity.mAdapters[0].getItem(1).getObj());

        activity.findViewById(R.id.item_tab_price).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> activity.mAdapters[2].getPageIndex() > 1);

        assertEquals(2, activity.pageSelected);
        assertEquals("价目表", activity.mAdapters[2].getItem(0).getObj());
    }
}
