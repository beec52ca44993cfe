/*
 * Message handler that steps the index scroller's fade through states: 1 fades in, 2 switches to
 * 3, 3 fades out, and 0 is idle. Each fade step redraws the list and then calls fade(10L).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanvadex.andriud.ui.widget.indexlistview.IndexScroller;

public final class FadeHandler extends Handler {
    final IndexScroller scroller;

    public FadeHandler(IndexScroller indexScroller) {
        scroller = indexScroller;
    }

    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (scroller.mState) {
            case 0:
                break;
            case 1:
                // Each step closes a fifth of the gap to 1, going 0, 0.2, 0.36, 0.488, and snaps
                // to 1 once above 0.9.
                scroller.mAlphaRate = (float) (scroller.mAlphaRate + 0.2D * (1.0F - scroller.mAlphaRate));
                if (scroller.mAlphaRate > 0.9D) {
                    scroller.mAlphaRate = 1.0F;
                    scroller.setState(2);
                }
                scroller.mListView.invalidate();
                scroller.fade(10L);
                break;
            case 2:
                scroller.setState(3);
                break;
            case 3:
                // Each step keeps 80%, going 1, 0.8, 0.64, and snaps to 0 below 0.1.
                scroller.mAlphaRate = (float) (scroller.mAlphaRate - 0.2D * scroller.mAlphaRate);
                if (scroller.mAlphaRate < 0.1D) {
                    scroller.mAlphaRate = 0.0F;
                    scroller.setState(0);
                }
                scroller.mListView.invalidate();
                scroller.fade(10L);
                break;
        }
    }
}
