/*
 * Dialog button handler that switches the home page to the city of its last known location, then
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lanvadex.andriud.ui.customview.MessageAlertDialog;
import com.lanvadex.andriud.ui.page.HomePage;

/**
 * 更新城市
 * 
 */
public final class CityUpdateClickListener implements MessageAlertDialog.OnClickListener {

    final HomePage page;

    public CityUpdateClickListener(HomePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v, Dialog dialog) {
        // The city is read from page.lastLocation at click time, not when the listener is built.
        String nowCity = page.lastLocation.getCity();
        page.updateCity(nowCity);
        dialog.dismiss();
    }

}
