/*
 * Base dialog that places a view from a caller or subclass inside a shared frame layout, stretches
 * the window to full width with wrapped height, and positions it by gravity. customView must be
 * assigned before onCreate runs, and the subclasses do this from their constructors.
 */
package com.lanvadex.andriud.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.lanvadex.android.tastyfood.R;

public class CustomAlertDialog extends Dialog{
    /** 弹出时在屏幕中的位置 */
    private int gravity;
    FrameLayout contentView;
    protected View customView;
    
    /**
     * The argument order differs from the other constructor: gravity comes before theme here.
     */
    public CustomAlertDialog(Context context, View customView, int gravity,int theme) {
    	this(context, theme, gravity);
    	this.customView=customView;
    }
    
    public CustomAlertDialog(Context context, int theme,int gravity) {
		super(context, theme);
		this.gravity = gravity;
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog, null);
    	contentView=(FrameLayout) view.findViewById(R.id.layout_custom);
    	// The view is attached only here, when the dialog is first created, so later reassignment
    	// of customView has no effect.
    	contentView.addView(customView);
        setContentView(view);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(gravity);
	}
   

}
