/*
 * Shows ShareDialog on a Robolectric activity, picks the text-message option and checks the
 * result. The started intent must carry the share text as sms_body, and the dialog must have
 * closed. XImageView's image loader is set up before the dialog is built.
 */
package com.lanvadex.andriud.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The share dialog opens with its layout and hands the text to the platform picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareDialogTest {

    @Test
    public void pickingSmsHandsTheTextToTheMessagingApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XImageView.initImageLoader(activity);
        ShareDialog dialog = new ShareDialog(activity);
        // The second argument is the text that the picked platform receives.
        dialog.init(false, "Dinner at Lao Wang's");
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.view_message).performClick();
        // The shadow application records started activities, so the text-message intent is read
        // from it instead of being launched.
        Intent sms = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("Dinner at Lao Wang's", sms.getStringExtra("sms_body"));
        assertFalse(dialog.isShowing());
    }
}
