/*
 * Switches the pager to the page index held in the clicked view's Integer tag.
 */
package unnamed;

import android.view.View;

import com.lanvadex.andriud.ui.page.TabPage;

public final class TabPageClickListener implements View.OnClickListener {

	final TabPage page;

	public TabPageClickListener(TabPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		// The pager moves only when the tag differs from the current page; a missing tag throws on
		// unboxing.
		if (page.vpPager.getCurrentItem() != (Integer) view.getTag()) {
			page.vpPager.setCurrentItem((Integer) view.getTag());
		}
	}

}
