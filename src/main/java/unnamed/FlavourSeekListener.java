/*
 * Mirrors the flavour SeekBar's progress onto the child views of the flavour rating group. When a
 * drag ends, it sets seekBar1 from this bar's final value.
 */
package unnamed;

import android.widget.SeekBar;

import com.lanvadex.android.tastyfood.PostCommentActivity;

/**
 * 口味SeekBar进度监听监听
 * */
public final class FlavourSeekListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
		// Children below index progres are selected and the rest cleared: progress 5 over five
		// children selects all of them, and progress 2 selects only indices 0 and 1.
		for (int i = 0; i < activity.post_comment_rg_flavourV.getChildCount(); i++) {
			if(i<progres){
				activity.post_comment_rg_flavourV.getChildAt(i).setSelected(true);
			}else{
				activity.post_comment_rg_flavourV.getChildAt(i).setSelected(false);
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();
		// Sets seekBar1 to one above this bar's final progress; SeekBar clamps the value to its
		// max.
		activity.seekBar1.setProgress(progress+1);
	}

	final PostCommentActivity activity;
	private FlavourSeekListener(PostCommentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Ignores marker and delegates to the private constructor.
	 */
	public FlavourSeekListener(PostCommentActivity activity, CommentTextWatcher marker) {
		this(activity);
	}

}
