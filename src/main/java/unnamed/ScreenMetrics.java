/*
 * Keeps display metrics in static fields for use across the app. initScreenMetrics must run first;
 * until then every field is zero and dpToPx returns 0.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    public static int screenWidth;
    public static int screenHeight;
    public static int minScreenSize;
    public static float density;
    public static float scaledDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;
    
    public static int dpToPx(float dp) {
        // Adds 0.5 before truncating, so positive values round to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (0.5F + dp * density);
    }
    
    public static void initScreenMetrics(Context context) {
        // A null context leaves the earlier values in place.
        if (context != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            displaymetrics =
                    context.getApplicationContext().getResources().getDisplayMetrics();
            screenWidth = displaymetrics.widthPixels;
            screenHeight = displaymetrics.heightPixels;
            // Holds the shorter side, so 1080 by 1920 gives 1080 in either orientation.
            minScreenSize = screenWidth > screenHeight ? screenHeight : screenWidth;
            density = displaymetrics.density;
            scaledDensity = displaymetrics.scaledDensity;
            xdpi = displaymetrics.xdpi;
            ydpi = displaymetrics.ydpi;
            densityDpi = displaymetrics.densityDpi;
        }
    }
}
