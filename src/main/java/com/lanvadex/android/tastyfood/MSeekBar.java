/*
 * A SeekBar whose constructor wraps the progress layer of its LayerDrawable in a left-gravity
 * horizontal ClipDrawable, keeping every layer id, so that layer is drawn only up to the current
 * progress. Touch events are handled only while the bar is clickable. The constructor needs the
 * progress drawable to be a LayerDrawable.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class MSeekBar extends SeekBar {
	public MSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayerDrawable drawable = (LayerDrawable) this.getProgressDrawable();
		int N = drawable.getNumberOfLayers();
		Drawable[] outDrawables = new Drawable[N];
		for (int i = 0; i < N; i++) {
			int id = drawable.getId(i);
			outDrawables[i] = drawable.getDrawable(i);
			if (id == android.R.id.progress) {
				outDrawables[i] = new ClipDrawable(outDrawables[i],
						Gravity.LEFT, ClipDrawable.HORIZONTAL);
			}
		}
		LayerDrawable newBg = new LayerDrawable(outDrawables);
		for (int i = 0; i < N; i++) {
			newBg.setId(i, drawable.getId(i));
		}
		this.setProgressDrawable(newBg);

		// nudge the progress so the new drawable is laid out
		if (getProgress() < getMax()) {
			this.setProgress(getProgress() + 1);
			this.setProgress(getProgress() - 1);
		} else {
			// At max the nudge goes down and then up, so progress ends where it started, e.g. 100
			// → 99 → 100.
			this.setProgress(getProgress() - 1);
			this.setProgress(getProgress() + 1);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A non-clickable bar returns false without handling the touch, so dragging does not
		// change progress.
		if (isClickable()) {
			return super.onTouchEvent(ev);
		}
		return false;

	}
}
