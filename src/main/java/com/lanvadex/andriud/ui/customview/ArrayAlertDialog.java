/*
 * Shows a list of strings as tappable rows in a dialog that spans the full screen width, sits at a
 * gravity chosen by the caller, and has an optional title row and a cancel view that dismisses it.
 * The constructors only store their arguments. onCreate inflates the layout and binds the adapter,
 * the item listener and the title, so setTitle and setOnItemClickListener must be called before
 * the dialog is first created or shown to take effect.
 */
package com.lanvadex.andriud.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.R;

import java.util.Arrays;
import java.util.List;

public class ArrayAlertDialog extends Dialog implements android.view.View.OnClickListener {
    /** 弹出时在屏幕中的位置 */
    private int gravity;
    /**
     * Passed to the ArrayAdapter unchanged; the array constructor wraps the array with
     * Arrays.asList, which gives a fixed-size list backed by that array.
     */
    private List<String> data;

    /** items监听 */
    private AdapterView.OnItemClickListener listener;

    private ListView lv;
    private Context context;
    private TextView cancel;
    private LinearLayout titleLayout;
    private TextView title;
    private String titleString;

    /**
     * Instantiates a new array alert dialog.
     * 
     * @param context
     *            the context
     * @param data
     *            the data
     * 
     */
    public ArrayAlertDialog(Context context, int gravity, List<String> data) {
        super(context, R.style.DialogStyle3);
        this.context = context;
        this.gravity = gravity;
        this.data = data;

    }

    public ArrayAlertDialog(Context context, int gravity, String[] array) {
        super(context, R.style.DialogStyle3);
        this.context = context;
        this.gravity = gravity;
        this.data = Arrays.asList(array);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Must match the id looked up for the cancel view in onCreate.
            case R.id.custom_array_cancel:
                this.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_list, null);
        lv = (ListView) view.findViewById(R.id.lv_array_dialog);

        titleLayout = (LinearLayout) view.findViewById(R.id.titleLayout);
        title = (TextView) view.findViewById(R.id.title);
        // The title row's visibility changes only when a non-empty title was stored; otherwise it
        // keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(titleString)) {
            titleLayout.setVisibility(View.VISIBLE);
            title.setText(titleString);
        }

        cancel = (TextView) view.findViewById(R.id.custom_array_cancel);
        cancel.setOnClickListener(this);
        lv.setAdapter(new ArrayAdapter<String>(context, R.layout.layout_dialog_listitem,
                R.id.tv, data));
        // Binds whatever listener is stored at this moment, so a listener set after onCreate is
        // never attached.
        lv.setOnItemClickListener(listener);

        setContentView(view);

        // Applied after setContentView so the window spans the full width, wraps its height to the
        // content and sits at the constructor's gravity.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(gravity);
    }

    /**
     * Sets the on item click listener.
     * 
     * @param listener
     *            the new on item click listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Overloads Dialog.setTitle for String arguments and only stores the text; onCreate reads it
     * once, so a call after creation leaves the shown title unchanged.
     */
    public void setTitle(String title){
        this.titleString=title;
    }

}
