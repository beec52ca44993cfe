/*
 * Sets or clears FLAG_DEBUGGABLE in the app's package info under Robolectric and re-runs
 * DebugLog.initDebugFlag. It then counts the ShadowLog entries under tag "QY". While the flag is
 * off, none of d, debug, i and e write anything; once it is on, d and w do.
 */
package logic.util.logutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import unnamed.DebugLog;

/** The app's log calls reach logcat only in a debuggable build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogUtilTest {

    /**
     * Changes the package info in place through the shadow package manager, so the app context
     * reports the new flag; initDebugFlag is called after each change so that the flag is read
     * again.
     */
    private static boolean startAs(boolean debuggable) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        if (debuggable) {
            info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        } else {
            info.applicationInfo.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
        return DebugLog.initDebugFlag(context);
    }

    @Test
    public void debugLoggingIsOffInReleaseAndOnInDebug() throws Exception {
        assertEquals(false, startAs(false));
        LogUtil.d("QY", "release d");
        LogUtil.debug("QY", "release debug");
        LogUtil.i("QY", "release i");
        LogUtil.e("QY", "release e", new RuntimeException("x"));
        // Zero entries after four calls, one of them an error with an exception, shows that even e
        // is silenced in a release build.
        assertEquals(0, ShadowLog.getLogsForTag("QY").size());

        assertEquals(true, startAs(true));
        LogUtil.d("QY", "debug d");
        LogUtil.w("QY", "debug w");
        // The release calls logged nothing, so both entries come from this block, and the first is
        // the d call.
        assertEquals(2, ShadowLog.getLogsForTag("QY").size());
        assertTrue(ShadowLog.getLogsForTag("QY").get(0).msg.endsWith("debug d"));
    }
}
