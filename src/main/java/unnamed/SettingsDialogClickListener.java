/*
 * Dialog button listener that opens the system settings screen with the
 * "android.settings.SETTINGS" action through the home page helper's context. Before that, it uses
 * reflection to set the private "mShowing" field on the dialog's superclass to false.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import java.lang.reflect.Field;

import logic.util.HomePageUtil;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    final HomePageUtil homePageUtil;

    public SettingsDialogClickListener(HomePageUtil homePageUtil) {
        this.homePageUtil = homePageUtil;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Clearing the dialog's private showing flag keeps the click from dismissing it
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, Boolean.valueOf(false));
        } catch (Exception e) {
        }
        // Any reflection failure, for example a superclass without mShowing, is caught and
        // ignored, so this call is still reached.
        HomePageUtil.getContext(this.homePageUtil).startActivity(new Intent("android.settings.SETTINGS"));
    }
}
