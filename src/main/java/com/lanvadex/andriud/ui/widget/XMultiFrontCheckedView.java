/*
 * A row of equal-width numbered CheckBoxes whose count comes from a layout attribute. Tapping a
 * box checks it and every box before it, and unchecks every box after it.
 */
package com.lanvadex.andriud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lanvadex.android.tastyfood.R;

/**
 * 实现多选列表, 点击某项时，该项及前面的项全部checked，后面的项取消checked
 * 
 * @category CheckBox
 */
public class XMultiFrontCheckedView extends LinearLayout implements View.OnClickListener {
    private int count;

    public XMultiFrontCheckedView(Context context) {
        this(context, null);
    }

    public XMultiFrontCheckedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.XMultiFrontCheckedView);
        // Without the count attribute the value defaults to 0 and no boxes are created.
        count = arr.getInteger(0, 0);
        arr.recycle();
        for (int i = 0; i < count; i++) {
            generateChild(i);
        }
    }

    private void generateChild(int index) {
        CheckBox view = new CheckBox(getContext());
        view.setOnClickListener(this);
        view.setText(index + 1 + "");
        // The id is the zero-based position, which onClick compares against the loop index. The
        // label is that position plus one.
        view.setId(index);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 0, 0, 0);
        // An empty bitmap replaces the check mark, so each box shows its state only through the
        // background colors set below.
        view.setButtonDrawable(new BitmapDrawable(getResources()));
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_checked }, new ColorDrawable(0xFFFE2125));
        drawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(0xFFFE2125));
        drawable.addState(new int[] { android.R.attr.state_selected }, new ColorDrawable(0xFFFE2125));
        drawable.addState(new int[] {}, new ColorDrawable(0xFF888888));
        view.setBackgroundDrawable(drawable);
        // Zero width with weight 1 splits the row evenly among the boxes.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Every child is assumed to be a CheckBox; adding any other kind of view would make this cast
     * fail.
     */
    @Override
    public CheckBox getChildAt(int index) {
        return (CheckBox) super.getChildAt(index);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox v = getChildAt(i);
            // The tapped box has already toggled itself before this runs, so the loop forces it
            // back to checked. With five boxes, tapping id 2 leaves boxes 0 to 2 checked and 3 to
            // 4 unchecked.
            if (i <= view.getId()) {
                if (!v.isChecked()) {
                    v.setChecked(true);
                }
            } else {
                if (v.isChecked()) {
                    v.setChecked(false);
                }
            }

        }
    }

}
