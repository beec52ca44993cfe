/*
 * Runs the album and upload screens end to end on the application supplied by the standIn rule:
 * the upload screen lists the selected pictures and drops them on back, the album shows a shop's
 * photos by tab and opens an album detail, and two named uploads then appear in the user's own
 * pictures and in the shop's food tab. PhotoAlbumHelper keeps the selection in static state shared
 * by the screens, so tearDown clears it after every test. idleUntil from SearchScreensTest idles
 * the main looper until a background load has landed.
 */
package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanvadex.android.tastyfood.SearchScreensTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.ListView;

import com.food.httpsdk.face.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import logic.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ImageUtil;
import unnamed.PhotoAlbumHelper;
import unnamed.UserSession;

/** A shop's album by kind, choosing pictures for it, uploading them and leaving the upload screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // The normal image loader is set up before any screen loads pictures.
        ImageUtil.initNormalImageLoader(standIn.app());
    }

    @After
    public void tearDown() {
        // Clears the static selection so one test's chosen pictures never reach the next.
        PhotoAlbumHelper.clearImages();
    }

    @Test
    public void uploadScreenShowsTheChosenPicturesAndDropsThemOnBack() {
        // Each copyFile call adds one selected picture, keyed by its cache path; the first key is
        // checked below.
        PhotoAlbumHelper.copyFile("/cache/temp_a.jpg", "/DCIM/a.jpg");
        PhotoAlbumHelper.copyFile("/cache/temp_b.jpg", "/DCIM/b.jpg");
        // The same extras as the upload in the last test, for a different restaurant id.
        UploadPictureActivity activity = Robolectric.buildActivity(UploadPictureActivity.class,
                new Intent().putExtra("flag", 302).putExtra("restaurantId", 7L).putExtra("storeName", "楼外楼"))
                .setup().get();

        GridView grid = activity.findViewById(R.id.upload_grid);
        // Two pictures and the cell that adds another.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("/cache/temp_a.jpg", activity.keys[0]);

        // Back must clear the shared selection and finish with RESULT_CANCELED.
        activity.onBackPressed();

        assertEquals(0, PhotoAlbumHelper.getSelectedCount());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumShowsTheStoresPhotosOfTheTabPicked() throws Exception {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("restaurantId", 1L).putExtra("storeName", "楼外楼")).setup().get();
        // Waits until the food tab's adapter exists and its page index has moved past 1.
        idleUntil(() -> activity.mAdapters[0] != null && activity.mAdapters[0].getPageIndex() > 1);
        // The food tab: two dish photos, newest first.
        assertEquals("东坡肉", activity.mAdapters[0].getItem(0).getObj());
        assertEquals("西湖醋鱼", activity.mAdapters[0].getItem(1).getObj());
        // Tapping 西湖醋鱼's cell opens its album detail, whose cell shows the seed photo's picture.
        shadowOf(Looper.getMainLooper()).idle();
        ListView food = activity.vListViews[0];
        ((ViewGroup) food.getChildAt(food.getHeaderViewsCount())).getChildAt(1).performClick();
        // Robolectric only records the started intent, so the detail screen is built from it by
        // hand.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, opened).setup().get();
        idleUntil(() -> detail.adapter.getCount() == 1);
        assertEquals("西湖醋鱼", detail.adapter.getItem(0).getObj());
        shadowOf(Looper.getMainLooper()).idle();
        ImageView picture = detail.findViewById(R.id.xiv_album_eval);
        idleUntil(() -> picture.getDrawable() != null);
        // The cell picture was laid out with a non-zero size, not just given a drawable.
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);

        // Tapping the price tab moves the pager; the second of idling lets the page change settle
        // before the wait for that tab's load.
        activity.findViewById(R.id.item_tab_price).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> activity.mAdapters[2].getPageIndex() > 1);

        // pageSelected is the pager index, 2 for the price tab.
        assertEquals(2, activity.pageSelected);
        assertEquals("价目表", activity.mAdapters[2].getItem(0).getObj());
    }

    @Test
    public void twoNamedUploadsJoinTheUsersPicturesAndTheStoresAlbum() throws Exception {
        UserBean user = new UserBean();
        user.setCustId(10001);
        user.setKey("K0010001");
        // The session user is set before any screen is built.
        UserSession.setUser(user);
        for (String name : new String[] {"a", "b"}) {
            File photo = folder.newFile(name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Writes a real 8 by 8 JPEG so each chosen file holds a decodable image.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PhotoAlbumHelper.copyFile("/cache/temp_" + name + ".jpg", photo.getPath());
        }
        UploadPictureActivity upload = Robolectric.buildActivity(UploadPictureActivity.class,
                new Intent().putExtra("flag", 302).putExtra("restaurantId", 1L).putExtra("storeName", "楼外楼"))
                .setup().get();
        GridView grid = upload.findViewById(R.id.upload_grid);
        String[][] named = {{"桂花糖藕", "28"}, {"叫化童鸡", "68"}};
        for (int i = 0; i < 2; i++) {
            // Clicking a picture cell starts the editor for a result; the test builds the editor
            // from that intent, fills in a name and price, confirms, and hands its result back as
            // RESULT_OK.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            Intent edit = shadowOf(upload).getNextStartedActivityForResult().intent;
            EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
            ((EditText) editor.findViewById(R.id.edit_image_food_et)).setText(named[i][0]);
            ((EditText) editor.findViewById(R.id.edit_image_pic_et)).setText(named[i][1]);
            editor.findViewById(R.id.edit_image_ok_tv).performClick();
            shadowOf(upload).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        }

        upload.findViewById(R.id.upload_commit).performClick();
        // The commit finishes the screen only once the upload is done.
        idleUntil(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        MyPictureActivity mine = Robolectric.buildActivity(MyPictureActivity.class).setup().get();
        idleUntil(() -> mine.adapter.getCount() > 0);
        // The two new pictures come first, before the one the user had (two to a row).
        assertEquals(2, mine.adapter.getCount());
        assertEquals("西湖醋鱼", mine.adapter.getItem(2).getObj());
        // Kept as a map because the order of the two new pictures is not checked.
        Map<String, Double> prices = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            prices.put(mine.adapter.getItem(i).getObj(), mine.adapter.getItem(i).getPrice());
            assertEquals("楼外楼", mine.adapter.getItem(i).getStoreName());
        }
        assertEquals(Map.of("桂花糖藕", 28.0, "叫化童鸡", 68.0), prices);
        // The first row as it shows on screen: both new pictures with their names and prices.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = mine.findViewById(R.id.my_picture_list);
        List<String> shown = new ArrayList<>();
        // Gathers what the first row shows on screen, so names and prices are checked as displayed
        // text.
        StartTest.collect(list.getChildAt(list.getHeaderViewsCount()), shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("桂花糖藕", "28.0", "叫化童鸡", "68.0")));

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                new Intent().putExtra("restaurantId", 1L).putExtra("storeName", "楼外楼")).setup().get();
        idleUntil(() -> album.mAdapters[0] != null && album.mAdapters[0].getPageIndex() > 1);
        // The shop's food tab now starts with the two new pictures, in either order.
        assertEquals(prices.keySet(), new HashSet<>(Arrays.asList(album.mAdapters[0].getItem(0).getObj(),
                album.mAdapters[0].getItem(1).getObj())));
    }
}
