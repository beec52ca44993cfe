/* Stand-in for the HackyViewPager of the PhotoView sample (not part of the photoview AAR): a
   ViewPager that ignores the IllegalArgumentException a zoomed PhotoView child can cause while
   the pager decides whether to intercept a touch; such a touch is simply not intercepted. */
package uk.co.senab.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
