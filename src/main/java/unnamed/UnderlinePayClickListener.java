/*
 * Receives clicks for the underline pay page but ignores them; the page reference is kept and
 * never read.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.UnderlinePayPage;

public final class UnderlinePayClickListener implements View.OnClickListener {

	@SuppressWarnings("unused")
	final UnderlinePayPage page;

	public UnderlinePayClickListener(UnderlinePayPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {

	}
}
