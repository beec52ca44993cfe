/*
 * A TextView measured as a square, with a stroked, shadowed circle drawn over the normal text in
 * the default text color. Text given to setText(CharSequence, BufferType) is stored with a "NO."
 * prefix, which the view displays. getText removes that prefix, so callers read back what they
 * set.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

	private final String mStartWidth = "NO.";
	private Paint mPaint;

	/**
	 * Removes one leading "NO."; text that is empty or lacks the prefix is returned as stored.
	 */
	public CharSequence getText() {
		CharSequence t = super.getText();
		if (!TextUtils.isEmpty(t) && t.toString().startsWith(mStartWidth)) {
			return t.subSequence(mStartWidth.length(), t.length());
		}

		return super.getText();
	}

	public RoundTextView(Context context) {
		this(context, null);

	}

	public RoundTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = this.getMeasuredWidth();
		int h = this.getMeasuredHeight();

		int x = w / 2;
		int y = h / 2;
		super.onDraw(canvas); // 继续执行父类的绘制操作，这样才能看到边框和文字
		mPaint.reset();

		mPaint.setColor(getTextColors().getDefaultColor());

		// 设置抗锯齿(会消耗较大资源，绘制图形速度会变慢)
		mPaint.setAntiAlias(true);

		// 设置画笔宽度(单位:PX)
		mPaint.setStrokeWidth(2.0f);
		// 设置填充样式
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShadowLayer(10, 2, 2, 0x99000000);

		// The radius is half the larger side less 5px: a 100x100 view gets a circle of radius 45
		// centred at (50,50).
		canvas.drawCircle(x, y, Math.max(x, y) - 5, mPaint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Both sides come from the width spec and the height spec is ignored, so the measured view
		// is always square.
		int height = MeasureSpec.getSize(widthMeasureSpec);
		this.setMeasuredDimension(height, height);
	}

	/**
	 * 设置内容
	 * 
	 * @param text
	 */
	public void setText(CharSequence text, BufferType type) {
		super.setText(mStartWidth + text, type);
	}
}
