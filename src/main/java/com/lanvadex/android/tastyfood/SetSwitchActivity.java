/*
 * Shows one on/off switch, chosen by the flag extra: 401 for message alerts and 402 for list
 * images on mobile networks. Each switch starts from its stored boolean preference, with true as
 * the default, and SetSwitchClickListener handles taps on it.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import unnamed.PrefsUtil;
import unnamed.SetSwitchClickListener;

public class SetSwitchActivity extends BaseBusinessActivity implements
		View.OnClickListener {

	public int flag;// 消息提醒 or 图片
	private TextView tvSwitchName, tvTitle;// 选择开关名称
	public CheckedTextView ctvSwitch;// 开关

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = this.getIntent();
		// Without a flag the activity finishes, but findViews still runs with flag left at 0.
		if (i.hasExtra("flag")) {
			flag = i.getIntExtra("flag", -1);
		} else {
			this.finish();
		}
		findViews();
	}

	/**
	 * 
	 * 初始化布局组件
	 */
	private void findViews() {
		this.setContentView(R.layout.settingsswitch_activity);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvSwitchName = (TextView) findViewById(R.id.tv_switchname);
		ctvSwitch = (CheckedTextView) findViewById(R.id.ctv_switch);
		// A flag other than 401 or 402 leaves the title, name and switch as set by the layout.
		if (flag == 401) {
			tvTitle.setText("消息提醒设置");
			tvSwitchName.setText("消息提醒");
			ctvSwitch
					.setChecked(PrefsUtil.getBoolean(context,
							"messageSwitch", true));
		} else if (flag == 402) {
			tvTitle.setText("图片设置");
			tvSwitchName.setText("移动网络下显示列表图片");
			ctvSwitch
					.setChecked(PrefsUtil.getBoolean(context,
							"imageSwitch", true));
		}
		// The listener is attached for every flag value, including unmatched ones.
		ctvSwitch.setOnClickListener(new SetSwitchClickListener(this));
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.btn_back:
			this.finish();
			break;

		default:
			break;
		}

	}

}
