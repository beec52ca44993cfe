/*
 * Starts a search when the keyboard's search action fires: it copies the search box text into the
 * activity and starts loading.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.SearchResultShopActivity;

public final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {

	final SearchResultShopActivity activity;

	public SearchEditorActionListener(SearchResultShopActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// A hardware key sends both a down and an up event, while the soft keyboard may pass
			// null. Acting only on ACTION_UP or null gives one search per press. Every search
			// action returns true, so the ignored key-down is consumed as well.
			if ((event != null && event.getAction() == KeyEvent.ACTION_UP)
					|| event == null) {

				activity.searchContent = activity.tvSearch.getText()
						.toString();
				activity.mXLoadingView.startLoad();
			}
			return true;
		}
		return false;
	}

}
