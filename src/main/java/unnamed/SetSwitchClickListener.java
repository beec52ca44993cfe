/*
 * Toggles the checkbox on SetSwitchActivity and saves the new state under a preference key chosen
 * by the activity's flag. Flag 401 writes "messageSwitch"; flag 402 writes "imageSwitch" and also
 * passes the state to UserSession.setCityUpdated.
 */
package unnamed;

import android.view.View;

import com.lanvadex.android.tastyfood.SetSwitchActivity;

/**
 * 接口：OnClickListener
 * 业务：切换开关
 */
public final class SetSwitchClickListener implements View.OnClickListener {

	final SetSwitchActivity activity;

	public SetSwitchClickListener(SetSwitchActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// The toggle comes first so every later isChecked read sees the new value. Any other flag
		// only toggles and logs.
		activity.ctvSwitch.setChecked(!activity.ctvSwitch.isChecked());
		
		if(activity.flag == 401){
			PrefsUtil.putBoolean(activity.context, "messageSwitch", activity.ctvSwitch.isChecked());
		}else if(activity.flag == 402){
			PrefsUtil.putBoolean(activity.context, "imageSwitch", activity.ctvSwitch.isChecked());
			// 设置无图模式的变量
			UserSession.setCityUpdated(activity.ctvSwitch.isChecked());
		}
		DebugLog.debug("SetSwitch", "ctvSwitch:"+activity.ctvSwitch.isChecked());
	}
}
