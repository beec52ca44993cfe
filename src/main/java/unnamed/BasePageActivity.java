package unnamed;

import android.app.Activity;
import android.view.View;

import com.pelnelor.tina.android.ipc.framework.BaseActivity;

/**
 * An activity that shows one page at a time: changePage builds the page's view, makes it the
 * content and hands the notify codes of the activity to it through curPage.
 */
public abstract class BasePageActivity extends BaseActivity {

	/** The page shown now, null before the first changePage. */
	public PageEnterParam<Activity> curPage;

	/**
	 * Leaves the current page, builds the view of the given one at the given level, shows it and
	 * enters it.
	 */
	public void changePage(PageEnterParam<Activity> page, int level) {
		PageEnterParam<Activity> from = curPage;
		if (from != null) {
			from.leave(page);
		}
		View view = page.createView(this, level);
		setContentView(view);
		curPage = page;
		page.enter(from);
	}

	/** The activity's own back handling, without asking the page. */
	public void onBackPressed0() {
		super.onBackPressed();
	}
}
