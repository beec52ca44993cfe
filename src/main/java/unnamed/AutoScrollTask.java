/*
 * Each run moves the given pager forward one page with animation, and restarts the pager's timer
 * only while its isAutoScroll flag is set, so clearing the flag ends the chain after the current
 * step.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.QYViewPager;

/**
 * 自动滚动到下一页
 *
 */

public final class AutoScrollTask implements Runnable {
    // 滚动的页面控件
    final QYViewPager pager;


    public AutoScrollTask(QYViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        if (pager.isAutoScroll) {
            pager.startTimer();
        }
    }


}
