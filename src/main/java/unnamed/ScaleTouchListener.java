/*
 * Touch listener that gives a view a press effect. On ACTION_DOWN it shrinks the view to 95%
 * around its centre and marks it pressed with a tag. On any later action except ACTION_MOVE, it
 * grows the view back to full size if that tag is set. It returns false, so the touch still
 * reaches the view's own click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.lanvadex.android.tastyfood.R;

import logic.bean.IndexBean;

/**
* IndexBean类型的Item点击时的缩放动画效果
*/
public final class ScaleTouchListener implements View.OnTouchListener{
    final IndexBean bean;

    public ScaleTouchListener(IndexBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float xOffset = 0.95f;
        float yOffset = 0.95f;

        // The pivot is in absolute pixels at the measured centre, e.g. a 300×200 view scales about
        // (150, 100).
        int x = v.getMeasuredWidth()/2;
        int y = v.getMeasuredHeight()/2;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ScaleAnimation alphaAnimation = new ScaleAnimation(1, xOffset, 1, yOffset, x, y);
                // Fill-after holds the shrunk size after the animation ends, until the release
                // animation replaces it.
                alphaAnimation.setFillAfter(true);
                v.startAnimation(alphaAnimation);

                alphaAnimation.setDuration(200);
                // The tag pairs each release with an earlier press, so an up or cancel with no
                // down runs no animation.
                v.setTag(R.id.isPressDown,true);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                if (v.getTag(R.id.isPressDown)!=null){
                    v.setTag(R.id.isPressDown,null);
                    ScaleAnimation alphaAnimation = new ScaleAnimation(xOffset, 1, yOffset, 1, x, y);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setDuration(200);
                    v.startAnimation(alphaAnimation);
                }
                break;
        }
        // Not consuming the event lets the view's click listener still fire.
        return false;
    }
}
