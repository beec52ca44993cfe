/*
 * Forwards a long press caught by a GestureDetector to the owner's View.OnLongClickListener,
 * passing the view taken from imageViewRef.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class LongClickGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PhotoAttacher owner;

	LongClickGestureListener(PhotoAttacher owner) {
		this.owner = owner;
	}

	public final void onLongPress(MotionEvent pMotionEvent) {
		// With no listener set, the long press is dropped.
		if (owner.longClickListener != null) {
			owner.longClickListener.onLongClick((View)owner.imageViewRef.get());
		}
	}
}
