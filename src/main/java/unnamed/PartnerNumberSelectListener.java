/*
 * Applies a number chosen in the partner-number dialog, updating both the shown text and the
 * page's limitSize.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;
import com.lanvadex.andriud.ui.widget.PartnerNumberDialog;

public final class PartnerNumberSelectListener implements PartnerNumberDialog.Listener {
	
	final PartnerCreatePage page;
	
	private PartnerNumberSelectListener(final PartnerCreatePage page) {
		super();
		this.page = page;
	}

	/**
	 * The access argument is ignored; this constructor only delegates to the private one.
	 */
	public PartnerNumberSelectListener(final PartnerCreatePage page, final PartnerCreatePageAccess access) {
		this(page);
	}

	@Override
	public final void onSelect(final int number) {
		page.vLimitSize.setText(String.valueOf(number));
		page.limitSize = number;
	}
}
