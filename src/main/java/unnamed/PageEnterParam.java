package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * A page that a {@link BasePageActivity} shows: it builds its view, is entered and left, and takes
 * notify codes from the activity.
 *
 * @param <T> the activity type the page builds its view in
 */
public interface PageEnterParam<T> extends Disposable {

	/** Builds (or returns the already built) view of the page. */
	<E extends T> View createView(E activity, int level);

	/** The page becomes the current one; from is the page before it (may be null). */
	int enter(PageEnterParam<?> from);

	/** The page stops being the current one; to is the page after it (may be null). */
	int leave(PageEnterParam<?> to);

	View getView();

	/** @return true when the page consumed the back key */
	boolean handleBack();

	boolean isHistoryInclude();

	void notifyView(int what, Bundle bundle);

	void setStatus(int status);

	View updateView(int what, PageSource source);
}
