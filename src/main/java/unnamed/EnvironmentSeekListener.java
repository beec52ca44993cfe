/*
 * Mirrors the environment SeekBar's progress onto the child views of the environment rating group.
 * When a drag ends, it sets seekBar2 from this bar's final value.
 */
package unnamed;

import android.widget.SeekBar;

import com.lanvadex.android.tastyfood.PostCommentActivity;

/**
 * 环境SeekBar进度监听
 * */
public final class EnvironmentSeekListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
		// The first progres children are selected and the rest cleared: progress 3 over five
		// children selects indices 0 to 2 and clears 3 and 4, while progress 0 clears all.
		for (int i = 0; i < activity.post_comment_rg_environmentV.getChildCount(); i++) {
			if(i<progres){
				activity.post_comment_rg_environmentV.getChildAt(i).setSelected(true);
			}else{
				activity.post_comment_rg_environmentV.getChildAt(i).setSelected(false);
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();
		// Sets seekBar2 to one above this bar's final progress; SeekBar clamps the value to its
		// max.
		activity.seekBar2.setProgress(progress+1);
	}

	final PostCommentActivity activity;
	private EnvironmentSeekListener(PostCommentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Ignores marker and delegates to the private constructor.
	 */
	public EnvironmentSeekListener(PostCommentActivity activity, CommentTextWatcher marker) {
		this(activity);
	}

}
