/*
 * Mirrors the service SeekBar's progress onto the child views of the service rating group. When a
 * drag ends, it sets seekBar3 from this bar's final value.
 */
package unnamed;

import android.widget.SeekBar;

import com.lanvadex.android.tastyfood.PostCommentActivity;

/**
 * 服务中的SeekBar
 */
public final class ServiceSeekListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
		// Children below index progres are selected and the rest cleared: progress 1 over five
		// children selects only index 0.
		for (int i = 0; i < activity.post_comment_rg_serviceV.getChildCount(); i++) {
			if(i<progres){
				activity.post_comment_rg_serviceV.getChildAt(i).setSelected(true);
			}else{
				activity.post_comment_rg_serviceV.getChildAt(i).setSelected(false);
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();
		// Sets seekBar3 to one above this bar's final progress; SeekBar clamps the value to its
		// max.
		activity.seekBar3.setProgress(progress+1);
	}

	final PostCommentActivity activity;
	private ServiceSeekListener(PostCommentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Ignores marker and delegates to the private constructor.
	 */
	public ServiceSeekListener(PostCommentActivity activity, CommentTextWatcher marker) {
		this(activity);
	}

}
