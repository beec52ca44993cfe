/*
 * Opens RegisterActivity from the lead screen, sets the extra "temp" to 1, and waits for a result
 * under request code 1000000000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvadex.android.tastyfood.RegisterActivity;

final class LeadRegisterClickListener implements View.OnClickListener {

    final LeadPagerAdapter adapter;

    LeadRegisterClickListener(LeadPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent ll = new Intent(adapter.page.bActivity, RegisterActivity.class);
        ll.putExtra("temp", 1);
        adapter.page.bActivity.startActivityForResult(ll, 1000000000);
    }
}
