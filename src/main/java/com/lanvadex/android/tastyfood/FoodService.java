/*
 * Runs in the background and handles actions that FoodApp sends in a ServiceData extra. onCreate
 * stores this service in a static context and starts push registration with the "api_key"
 * meta-data value; onDestroy stops push. In onStart, action 0 starts push registration again.
 * Action 1 moves the push tag from the previously seen user to the new one, and the static field
 * user holds the last user seen.
 */
package com.lanvadex.android.tastyfood;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.android.pushservice.PushManager;

import java.util.ArrayList;
import java.util.List;

import logic.bean.ServiceData;
import logic.bean.UserBean;

import unnamed.AppConfig2;
import unnamed.DebugLog;
import unnamed.PushConfig;

public class FoodService extends Service {

	private static final String tag = "FoodService";

	/**
	 * Set in onCreate and used by the meta-data lookup and the tag calls in onStart.
	 */
	private static Context context = null;

	/**
	 * Last user received by action 1, compared with each new user to decide whether the old tag is
	 * removed.
	 */
	public static UserBean user = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void BDPush(){
		System.out.println("--------BDPush-------");
		PushManager.startWork(getApplicationContext(), 0, PushConfig.getMetaValue(context, "api_key"));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		AppConfig2.init(this);
		DebugLog.debug(tag, "FoodService onCreate");
		BDPush();
		System.out.println("--------onCreate-------");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DebugLog.debug(tag, "FoodService onDestroy");
		PushManager.stopWork(getApplicationContext());
	}

	/**
	 * A missing extra or one that is not a ServiceData is ignored silently, and nothing else
	 * happens.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		DebugLog.debug(tag, "FoodService onStart");

		ServiceData data = null;
		try {
			data = (ServiceData) intent.getSerializableExtra("SERVICEDATA");
		} catch (Exception e) {
		}

		if (data == null) {
			return;
		}
		try {

			System.out.println("--------onStart-------");
			switch (data.getAction()) {
			// 百度推送
			case 0:
				BDPush();
				break;
			case 1:
				
				List<String> delList = new ArrayList<String>();
				// The old tag is dropped on logout (new user null) or when the customer id
				// changes. For example, going from user 5 to user 7 deletes tag 5 and sets tag 7.
				// Going from no user to user 5 only sets tag 5.
				if (((user != null) && (data.getUser() == null))
						|| ((user != null) && (data.getUser() != null) && (user
								.getCustId() != data.getUser().getCustId()))) {
					delList.add(PushConfig.toTag(user.getCustId()));
					PushManager.delTags(context, delList);
					delList.clear();
				}
				user = data.getUser();
				if (data.getUser() != null) {
					// 设置标签
					List<String> setList = new ArrayList<String>();
					setList.add(PushConfig.toTag(data.getUser().getCustId()));
					PushManager.setTags(context, setList);
				}
				break;
			default:
				break;
			}

		} catch (Exception e) {
			// Any exception while handling an action is only printed, and the service keeps
			// running.
			e.printStackTrace();
		}
	}
}
