package com.lanvadex.android.tastyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resources aapt builds keep the numbers that the code uses as literals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void literalNumbersFromTheCodeResolveToTheirResources() {
        // R$string.java: app_name is 0x7f07004a; R$id.java: horizontal is 2131034112.
        assertEquals(0x7f07004a, R.string.app_name);
        assertEquals("Tasty Food", context.getString(0x7f07004a));
        assertEquals("horizontal", context.getResources().getResourceEntryName(2131034112));
        // logic.bean.IndexBean shows drawable 2130837649 (R.drawable.index_default) as its default image.
        assertNotNull(context.getResources().getDrawable(2130837649, null));
    }

    @Test
    public void styleableIndexesMatchTheGivenRecord() {
        // XImageView reads its attributes by the indexes that R$styleable.java gives.
        assertEquals(13, R.styleable.XImageView.length);
        assertEquals(2, R.styleable.XImageView_zoomSize);
        assertEquals(R.styleable.XImageView[2], R.styleable.ZoomFrameLayout[0]);
        TypedArray a = context.obtainStyledAttributes(R.style.AppTheme, new int[] {android.R.attr.windowBackground});
        assertNotNull(a.getDrawable(0));
        a.recycle();
    }
}
