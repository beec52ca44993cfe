/*
 * Applies a sex limit chosen from the list dialog: closes the dialog, shows the chosen label and
 * stores the choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;

public final class PartnerSexItemClickListener implements AdapterView.OnItemClickListener {
	
	final PartnerCreatePage page;
	
	public PartnerSexItemClickListener(final PartnerCreatePage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        page.mSexDialog.dismiss();
        page.vLimitSex.setText(page.sexs[position]);
        
        // Stored 0-based, as the list position itself, unlike type, which
        // PartnerTypeItemClickListener stores as position + 1.
        page.limitSex = position;
    }
}
