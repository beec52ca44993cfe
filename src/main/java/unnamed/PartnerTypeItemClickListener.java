/*
 * Applies a type chosen from the list dialog: closes it, shows the chosen label and stores the
 * type 1-based. For example, position 0 is stored as type 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;

public final class PartnerTypeItemClickListener implements AdapterView.OnItemClickListener {
	
	final PartnerCreatePage page;
	
	public PartnerTypeItemClickListener(final PartnerCreatePage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        page.mTypeDialog.dismiss();
        page.vType.setText(page.types[position]);

        // types are stored 1-based
        page.type = position + 1;
    }
}
