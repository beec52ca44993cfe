/*
 * Tests how PhotoAlbumHelper reads the phone album and how it keeps the user's picture selection.
 * The nested Media provider is registered under the media store authority in place of the real
 * one. It returns three photos in two albums, one of which has a thumbnail, plus a fourth Camera
 * photo once taken is set. One test calls the helper directly, another drives PhotoAlbumActivity
 * twice to check that a later visit sees a newly taken photo, and the last uses the static
 * selection map. tearDown resets the selection and taken, because both are static and would
 * otherwise carry into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.PhotoAlbumActivity;
import com.lanvadex.android.tastyfood.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone album as the picture screens read it, and the selection they hand to the upload screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoAlbumHelperTest {

    /** The device's media store: three photos in two albums, a thumbnail for one of them. */
    public static final class Media extends ContentProvider {
        /** A photo taken since: another Camera photo when set. */
        static String taken;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor is built on the caller's projection, so addRow throws unless the query
            // asks for exactly two columns for thumbnails and three for images, matching the rows
            // below.
            MatrixCursor c = new MatrixCursor(projection);
            // Queries for thumbnails are told apart by their URI path; the one thumbnail belongs
            // to image id 2.
            if (uri.getPath().contains("thumbnails")) {
                c.addRow(new Object[] {"2", "/sdcard/DCIM/.thumbnails/2.jpg"});
            } else {
                c.addRow(new Object[] {"1", "/sdcard/DCIM/Camera/a.jpg", "Camera"});
                c.addRow(new Object[] {"2", "/sdcard/DCIM/Camera/b.jpg", "Camera"});
                c.addRow(new Object[] {"3", "/sdcard/Pictures/Screenshots/c.png", "Screenshots"});
                if (taken != null) {
                    c.addRow(new Object[] {"4", taken, "Camera"});
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        // The selection is static in PhotoAlbumHelper and outlives the test without this call.
        PhotoAlbumHelper.clearImages();
        Media.taken = null;
    }

    @Test
    public void photosAreGroupedByAlbumWithThumbnailsAndCounts() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        PhotoAlbumHelper helper = PhotoAlbumHelper.getInstance();
        helper.init(RuntimeEnvironment.getApplication());

        // Trace: rows 1 and 2 fall under Camera and row 3 under Screenshots, giving two groups,
        // Camera first with count 2.
        List<PhotoGroup> groups = helper.loadGroups(true);

        assertEquals(2, groups.size());
        PhotoGroup camera = groups.get(0);
        assertEquals("Camera", camera.name);
        assertEquals(2, camera.count);
        // Without a stored thumbnail the photo itself stands in; photo 2 has its own.
        assertEquals("/sdcard/DCIM/Camera/a.jpg", camera.images.get(0).thumbnailPath);
        assertEquals("/sdcard/DCIM/.thumbnails/2.jpg", camera.images.get(1).thumbnailPath);
        assertEquals("/sdcard/DCIM/Camera/b.jpg", camera.images.get(1).imagePath);
        // Screenshots holds only the png, so its count is 1.
        assertEquals(1, groups.get(1).count);
    }

    @Test
    public void theAlbumScreenListsThePhotosThePhoneHasOnEachVisit() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The first visit runs the screen's full lifecycle before the new photo appears, so the
        // second visit has to read the album again to show it.
        Robolectric.buildActivity(PhotoAlbumActivity.class).setup().pause().stop().destroy();
        Media.taken = "/sdcard/DCIM/Camera/d.jpg";

        PhotoAlbumActivity next = Robolectric.buildActivity(PhotoAlbumActivity.class).setup().get();
        GridView grid = next.findViewById(R.id.gv_grid);
        View camera = grid.getAdapter().getView(0, null, grid);
        // The album label is its name followed by its count in parentheses; three now includes the
        // photo added by taken.
        assertEquals("Camera(3)", ((TextView) camera.findViewById(R.id.name_text)).getText().toString());
        // Clicking the Camera album starts the next screen for a result and passes the album's
        // images as the serializable extra "data".
        grid.performItemClick(camera, 0, 0);
        @SuppressWarnings("unchecked")
        List<ImageItem> shown = (List<ImageItem>) shadowOf(next).getNextStartedActivityForResult().intent
                .getSerializableExtra("data");
        // The added photo is last of the three Camera rows, at index 2.
        assertEquals("/sdcard/DCIM/Camera/d.jpg", shown.get(2).imagePath);
    }

    @Test
    public void selectionKeepsTheOrderOfChoiceAndIsSharedWithTheUploadScreen() {
        LinkedHashMap<String, String> fromGrid = new LinkedHashMap<String, String>();
        fromGrid.put("t2", "p2");
        fromGrid.put("t1", "p1");
        // LinkedHashMap keeps insertion order, so t2 stays ahead of t1 even though t1 would sort
        // first.
        PhotoAlbumHelper.saveSelectedImages(fromGrid);
        // A camera shot joins the same selection (scaled copy -> original).
        PhotoAlbumHelper.copyFile("temp_c", "pc");

        // The map returned here is the live selection and not a copy: the removal below shows up
        // in it without fetching the map again.
        LinkedHashMap<String, String> shown = PhotoAlbumHelper.getImageMap();
        assertEquals(new ArrayList<String>(java.util.Arrays.asList("t2", "t1", "temp_c")),
                new ArrayList<String>(shown.keySet()));
        assertEquals(3, PhotoAlbumHelper.getSelectedCount());

        // Deleting on the edit screen removes it from the map the upload screen holds.
        PhotoAlbumHelper.removeImage("t1");
        // Three entries minus t1 leaves two, and the camera shot is still among them.
        assertEquals(2, shown.size());
        assertTrue(shown.containsKey("temp_c"));

        PhotoAlbumHelper.clearImages();
        // clearImages empties the selection; the count goes from 2 to 0.
        assertEquals(0, PhotoAlbumHelper.getSelectedCount());
    }
}
