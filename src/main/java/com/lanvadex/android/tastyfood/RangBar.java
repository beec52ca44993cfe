/*
 * Implements a two-thumb price range picker from four child views: two labels and two SeekBars. A
 * fixed, unevenly spaced price table maps a progress value to a price, and positions past the
 * table mean no limit. On the first layout the class picks up its children, sizes both bars from
 * the table and gives them one shared RangeSeekListener. Each touch-down enables just one bar, and
 * onProgressChanged rewrites and repositions the label for a given bar.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.RangeSeekListener;

public class RangBar extends RelativeLayout {
    
    /**
     * Price table indexed by progress, 165 entries in all: 0-99 in steps of 1 (100 entries),
     * 100-195 in steps of 5 (20), 200-290 in steps of 10 (10) and 300-980 in steps of 20 (35). For
     * example, progress 120 reads 200 and progress 164 reads 980.
     */
    private static List<Integer> prices;
    
    static {
        prices = new ArrayList<Integer>();
        for(int i=0; i<100; i++) {
            prices.add(i);
        }
        for(int i=100; i<200; i+=5) {
            prices.add(i);
        }
        for(int i=200; i<300; i+=10) {
            prices.add(i);
        }
        for(int i=300; i<1000; i+=20) {
            prices.add(i);
        }
    }
    
    /**
     * Track width in pixels and bar maximum, both captured in onLayout; the touch and label math
     * divides by them, so they hold valid values only after the first layout.
     */
    private int width;
    private int max;
    /**
     * Lowest progress whose position clears the low label's width, rounded up; it is computed in
     * onLayout and left public.
     */
    public int progressMin;
    public TextView tvLow;
    public TextView tvHigh;
    public SeekBar sbHigh;
    public SeekBar sbLow;
    
    public RangBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN) {
            // enable only the seek bar whose thumb is nearer to the touch point
            int count = (int) (ev.getX()-sbHigh.getLeft())*max/width;
            // Compares signed distances to each thumb: with count 83, low 10 and high 165, 73 < 82
            // enables the low bar; a tie enables the high bar.
            if(count-sbLow.getProgress()<sbHigh.getProgress()-count) {
                sbHigh.setEnabled(false);
                sbLow.setEnabled(true);
            } else {
                sbLow.setEnabled(false);
                sbHigh.setEnabled(true);
            }
        }
        // Returning false never takes over the gesture, so whichever SeekBar is enabled still
        // receives the touch.
        return false;
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // sbHigh is null only before the first layout, so this setup runs once. The children must
        // be in the order low label, high label, high bar, low bar, or the casts fail.
        if(sbHigh==null) {
            tvLow = (TextView) getChildAt(0);
            tvHigh = (TextView) getChildAt(1);
            sbHigh = (SeekBar) getChildAt(2);
            sbLow = (SeekBar) getChildAt(3);
            // The maximum is table size plus one, 166, so progress 165 and 166 lie past the table
            // and show the no-limit text.
            sbHigh.setMax(prices.size()+1);
            sbLow.setMax(prices.size()+1);
            // The width is read after super.onLayout, so the bar already has its laid-out size.
            width = sbHigh.getWidth();
            max = sbHigh.getMax();
            // Ceiling division: a 40 px label with max 166 and width 330 gives (6640+329)/330 =
            // 21.
            progressMin = (tvLow.getWidth()*max+width-1)/width;
            RangeSeekListener l1 = new RangeSeekListener(this);
            sbHigh.setOnSeekBarChangeListener(l1);
            sbLow.setOnSeekBarChangeListener(l1);
            sbLow.setProgress(0);
            // The high thumb starts at 165, the first no-limit position, and the low thumb at 0,
            // price 0.
            sbHigh.setProgress(max-1);
        }
    }

    /**
     * Sets textV to the table price at the bar's progress, or to 不限 (no limit) past the table,
     * then moves the label by its left margin to sit over the thumb.
     */
    public void onProgressChanged(SeekBar seek, TextView textV) {
        int progress = seek.getProgress();
        if(progress<prices.size()) {
            textV.setText("￥"+prices.get(progress));
        } else {
            textV.setText("不限");
        }
        RelativeLayout.LayoutParams params = (LayoutParams) textV.getLayoutParams();
        //居中
        float left = seek.getProgress()*1f/max*width-textV.getMeasuredWidth()/2 + seek.getLeft();
        // The low label's right bound also reserves the high label's width, so the two labels
        // cannot overlap at the right end.
        if(seek==sbLow) {
            if (left+textV.getMeasuredWidth()+(tvHigh.getMeasuredWidth())>=width) {//右侧界限
                left = width-textV.getMeasuredWidth()-tvHigh.getMeasuredWidth();
            }
        } else {
            if(left+textV.getMeasuredWidth()>=width) {//右侧界限
                left = width-textV.getMeasuredWidth();
            }
        }
        params.leftMargin = (int) left;
        textV.setLayoutParams(params);
    }
}
