/*
 * Opens each custom dialog on a Robolectric activity, clicks its views by id, and checks what
 * reaches the listener and whether the dialog is still showing. Listeners write into the got
 * array, so a test can read back what its callback received. Anything posted to the main looper,
 * such as the cancel after a back press or the download's progress text, becomes visible only
 * after idle() runs the looper. The update test serves a generated package from a local HttpServer
 * and passes its MD5 to the dialog, then checks that the install is offered.
 */
package com.lanvadex.andriud.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The alert dialogs open with their layout, take a choice and hand it to their callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertDialogsTest {

    /**
     * setup() takes the activity through resume, so the dialogs have a window to attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * There are two slots because the feedback listener receives both content and email.
     */
    private final Object[] got = new Object[2];

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageAlertHandsTheOkayClickOnAndCancelDismisses() {
        // The okay listener receives the dialog itself and the dialog stays open after the click,
        // so closing it is left to the caller. Only the cancel view dismisses it.
        MessageAlertDialog dialog = MessageAlertDialog.createNormalDialog(activity).setMessage("Sure?")
                .setOkayText("Go").setOnOkClickListener((v, d) -> got[0] = d);
        dialog.show();
        assertEquals("Sure?", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertSame(dialog, got[0]);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void arrayAlertHandsThePickedRowOn() {
        ArrayAlertDialog dialog = new ArrayAlertDialog(activity, Gravity.BOTTOM, new String[] {"a", "b"});
        dialog.setOnItemClickListener((parent, view, position, id) -> got[0] = parent.getItemAtPosition(position));
        dialog.show();
        ListView list = (ListView) dialog.findViewById(R.id.lv_array_dialog);
        // Position 1 is the second of the two rows, so getItemAtPosition hands the listener "b".
        list.performItemClick(null, 1, 1);
        assertEquals("b", got[0]);
        // The cancel row is found by the literal id the dialog gives.
        dialog.findViewById(2131034288).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customAlertHostsTheCallersView() {
        Button choice = new Button(activity);
        // The caller's button is placed inside layout_custom, and the window gravity follows the
        // constructor argument.
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, choice, Gravity.BOTTOM, R.style.DialogStyle3);
        choice.setOnClickListener(v -> {
            got[0] = "chosen";
            // The dialog is final so this lambda can dismiss it after recording the choice.
            dialog.dismiss();
        });
        dialog.show();
        assertSame(dialog.findViewById(R.id.layout_custom), choice.getParent());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        choice.performClick();
        assertEquals("chosen", got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressAlertShowsAndCancelsWhenAllowed() {
        // The dialog is already showing when it is returned, so no show() call is needed.
        ProgressDialog dialog = ProgressAlertDialog.getProgressDialog(activity, "Saving", true, false);
        dialog.setOnCancelListener(d -> got[0] = d);
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        // The cancel listener runs through the main looper, so the looper is idled before the
        // listener's result is checked.
        idle();
        assertSame(dialog, got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void errorFeedbackHandsContentAndEmailOnButNotBlankContent() {
        ErrorFeedBackDialog dialog = new ErrorFeedBackDialog(activity);
        dialog.setListener((content, email) -> {
            got[0] = content;
            got[1] = email;
        });
        dialog.show();
        // With both fields still empty, send does not call the listener.
        dialog.findViewById(R.id.tv_send).performClick();
        assertNull("blank content is refused", got[0]);
        ((EditText) dialog.findViewById(R.id.et_details_content)).setText("Closed on Mondays");
        ((EditText) dialog.findViewById(R.id.et_email)).setText("a@b.c");
        dialog.findViewById(R.id.tv_send).performClick();
        assertEquals("Closed on Mondays", got[0]);
        assertEquals("a@b.c", got[1]);
        // The close view is reached by a literal id, and clicking it dismisses the dialog.
        dialog.findViewById(2131034324).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDownloadsThePackageAndOffersToInstallIt() throws Exception {
        // 10000 bytes of a repeating 0 to 255 pattern give a package of known length and a fixed
        // digest.
        final byte[] apk = new byte[10000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            // The digest is formatted as 32 lowercase hex digits, zero-padded on the left, which
            // is the form handed to the dialog.
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
            UpdateDialog dialog = UpdateDialog.getUpdateDialog(activity, false,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", md5);
            dialog.show();
            TextView percent = (TextView) dialog.findViewById(R.id.dialog_percent);
            // The loop waits at most 250 rounds of 20 ms, about 5 s, idling each round because the
            // percentage text is updated on the main looper.
            for (int i = 0; i < 250 && !"100%".contentEquals(percent.getText()); i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals("100%", percent.getText().toString());
            // After the download completes, an install intent with the package-archive MIME type
            // is started, pointing at a file whose path ends in /app.apk.
            Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().getPath().endsWith("/app.apk"));

            dialog.findViewById(R.id.dialog_btn_cancel).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            // The server is stopped even if the download never reaches 100%.
            server.stop(0);
        }
    }
}
