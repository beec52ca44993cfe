package unnamed;

import android.widget.ImageView;

/**
 * Runnable that animates the scale step by step towards a target scale
 */
final class ZoomAnimationRunnable implements Runnable {
	final PhotoAttacher owner;
	/**
	 * These are the per-frame factors: each frame zooms in by 7% or out by 7%.
	 */
	static final float SCALE_IN = 1.07F;
	static final float SCALE_OUT = 0.93F;
	private final float focusX;
	private final float focusY;
	private final float targetScale;
	private final float scaleFactor;
	
	public ZoomAnimationRunnable(PhotoAttacher owner,float currentScale, float targetScale, final float focusX, final float focusY) {
		this.owner = owner;
		this.targetScale = targetScale;
		this.focusX = focusX;
		this.focusY = focusY;
		// Equal scales choose SCALE_OUT, so the first frame overshoots and the final step corrects
		// it.
		if(currentScale < targetScale) {
			scaleFactor = SCALE_IN;
		} else {
			scaleFactor = SCALE_OUT;
		}

	}

	@Override
	public void run() {
		ImageView imageView = owner.getImageView();
		// Once the view is gone, the animation stops without posting itself again.
		if(null == imageView) {
			return;
		}
		owner.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
		owner.applyMatrix();
		
		float currentScale = owner.getScale();
		if((scaleFactor > 1F && currentScale < targetScale) || (scaleFactor < 1F && targetScale < currentScale)) {
			// We haven't hit our target scale yet, so post ourselves again
			AnimationHelper.postOnAnimation(imageView, this);
		} else {			
			// We've scaled past our target zoom, so calculate the necessary scale so we're back at target zoom
			float delta = targetScale / currentScale;
			// Example: with a target of 2.0 and a reached scale of 2.1, delta is about 0.952,
			// which lands exactly on 2.0.
			owner.scaleMatrix.postScale(delta, delta, focusX, focusY);
			owner.applyMatrix();
		}
	}
}
