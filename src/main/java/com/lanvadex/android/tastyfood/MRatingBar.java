/*
 * A RatingBar that draws its stars by tiling one bitmap with extra horizontal spacing. The
 * constructor reads the spacing (index 0) and a drawable (index 1) from the MRatingBar styleable,
 * converts the drawable into tiled shapes and sets it as the progress drawable. starWidth is taken
 * from the first bitmap found; onMeasure and setRating act on it only after it is set.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RatingBar;

public class MRatingBar extends RatingBar {
	private int starWidth;
	private int spacing;
	/**
	 * Last requested rating. The constructor passes its default of 0 to setRating, which reaches
	 * the super class only once starWidth is known.
	 */
	private float rating;

	public MRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MRatingBar);
		spacing = typedArray.getDimensionPixelSize(0, 0);
		Drawable drawable = typedArray.getDrawable(1);
		typedArray.recycle();
		if (drawable != null) {
			setProgressDrawable(tileify(drawable, false));
		}
		setRating(rating);
	}

	private Drawable tileify(Drawable drawable, boolean clip) {

		// Layers are rebuilt with the same ids, and only the progress and secondaryProgress layers
		// are wrapped in a clip, so the background shows every star.
		if (drawable instanceof LayerDrawable) {
			LayerDrawable background = (LayerDrawable) drawable;
			final int N = background.getNumberOfLayers();
			Drawable[] outDrawables = new Drawable[N];

			for (int i = 0; i < N; i++) {
				int id = background.getId(i);
				outDrawables[i] = tileify(
						background.getDrawable(i),
						(id == android.R.id.progress || id == android.R.id.secondaryProgress));
			}

			LayerDrawable newBg = new LayerDrawable(outDrawables);

			for (int i = 0; i < N; i++) {
				newBg.setId(i, background.getId(i));
			}

			return newBg;

		} else if (drawable instanceof StateListDrawable) {
			// state lists are returned unchanged
		} else if (drawable instanceof BitmapDrawable) {
			final Bitmap tileBitmap = ((BitmapDrawable) drawable).getBitmap();
			if (starWidth == 0) {
				starWidth = tileBitmap.getWidth();
			}
			// A 20 px star with spacing 6 becomes a 26 px tile with the star drawn at x 3; it
			// repeats horizontally and is clamped vertically.
			final Bitmap bitmap = Bitmap.createBitmap(tileBitmap.getWidth()
					+ spacing, tileBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(tileBitmap, spacing / 2, 0, null);
			final ShapeDrawable shapeDrawable = new ShapeDrawable(
					getDrawableShape());
			final Shader shader = new BitmapShader(bitmap,
					Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
			shapeDrawable.getPaint().setShader(shader);
			return (clip) ? new ClipDrawable(shapeDrawable, Gravity.LEFT,
					ClipDrawable.HORIZONTAL) : shapeDrawable;
		}

		return drawable;
	}

	Shape getDrawableShape() {
		// Each of the four corners gets a radius of 5 on both axes.
		final float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
		return new RoundRectShape(roundedCorners, null, null);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (starWidth != 0) {
			// Width becomes (starWidth + spacing) × number of stars, e.g. (20 + 6) × 5 = 130,
			// resolved against the spec; the measured height is kept.
			this.setMeasuredDimension(
					resolveSize((starWidth + spacing) * getNumStars(),
							widthMeasureSpec), this.getMeasuredHeight());
		}
	}

	@Override
	public void setRating(float rating) {
		if (starWidth != 0) {
			super.setRating(rating);
		}
		this.rating = rating;
	}
}
