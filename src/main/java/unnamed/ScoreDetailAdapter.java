/*
 * List adapter that binds ScoreBean rows to the score item layout and adds no tap handling of its
 * own.
 */
package unnamed;

import com.lanvadex.android.tastyfood.MyScoreDetailActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.ScoreBean;

public final class ScoreDetailAdapter extends SwipeInjectAdapter<ScoreBean> {
    final MyScoreDetailActivity activity;
    private ScoreDetailAdapter(MyScoreDetailActivity activity) {
        this.activity = activity;
    }

    public ScoreDetailAdapter(MyScoreDetailActivity activity, ScoreDetailLoadListener listener) {
        this(activity);
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.mypage_score_item;
    }

}
