/*
 * Keeps the two thumbs of a RangBar at least progressMin apart: a moved thumb that comes too close
 * to the other is pushed back, then the bar's label for that thumb is refreshed.
 */
package unnamed;

import android.widget.SeekBar;

import com.lanvadex.android.tastyfood.RangBar;

public final class RangeSeekListener implements SeekBar.OnSeekBarChangeListener {

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {

		// 进度变化时进行判断避免交叉。
		if (seekBar == bar.sbHigh) {
			// Example: with low at 20 and progressMin 10, dragging high to 25 gives 25 - 20 < 10,
			// so high is reset to 30.
			if (progres - bar.sbLow.getProgress() < bar.progressMin) {
				progres = bar.sbLow.getProgress() + bar.progressMin;
				// setProgress calls this listener again with the corrected value, which then
				// passes the check.
				seekBar.setProgress(progres);
			}

			// a surface action for display value string.
			bar.onProgressChanged(seekBar, bar.tvHigh);
		}
		if (seekBar == bar.sbLow) {
			// Example: with high at 50 and progressMin 10, dragging low to 45 resets it to 40.
			if (bar.sbHigh.getProgress() - progres < bar.progressMin) {
				progres = bar.sbHigh.getProgress() - bar.progressMin;
				seekBar.setProgress(progres);
			}
			bar.onProgressChanged(seekBar, bar.tvLow);

		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	final RangBar bar;
	public RangeSeekListener(RangBar bar) {
		this.bar = bar;
	}
}
