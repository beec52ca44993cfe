/*
 * Handles push callbacks. A successful bind stores the user and channel ids in static fields and
 * preferences and enables push, and every bind attempt then sends a bind broadcast. onMessage
 * parses the JSON payload into a MessageBean and stores types 1 and 2. When the message switch is
 * on or the message is forced, it posts a notification that opens NewsActivity and sends a
 * "com.tastyfood.message" broadcast, each carrying flag 0 for type 1 and 1 otherwise. A successful
 * tag set that includes the current user's tag starts an upload thread, and a successful unbind
 * disables push.
 */
package com.lanvadex.android.tastyfood;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import logic.bean.MessageBean;

import unnamed.MessageStore;
import unnamed.PushConfig;
import unnamed.PrefsUtil;
import unnamed.DebugLog;
import unnamed.UserSession;
import unnamed.MessageBeanTypeToken;
import unnamed.PushUploadTask;

/**
 * Push消息处理receiver。
 * onBind处理绑定结果； onMessage用来接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind是解绑的回调。
 * errorCode为0表示成功。
 */
public class PushMessageReceiver extends FrontiaPushMessageReceiver {
	/**
	 * These hold the ids from the latest successful bind for the whole process and stay empty
	 * until then; the same ids are also written to preferences.
	 */
	public static String BaiduUserId="";
	public static String BaiduChannelId="";
    private static final String TAG = "PUSH";

    /**
     * 绑定请求的结果回调。成功时保存user id和channel id并发出绑定广播。
     * 
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id
     * @param userId
     *            应用user id
     * @param channelId
     *            应用channel id
     * @param requestId
     *            向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
    	DebugLog.debug("QY", "-------------onBind");
        DebugLog.debug(TAG, "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId);
        // The broadcast below is sent whatever the errorCode, so receivers cannot assume the bind
        // succeeded.
        if (errorCode == 0) {
        	BaiduUserId=userId;
        	BaiduChannelId=channelId;
            PushConfig.setPushEnabled(context, true);
            PrefsUtil.putString(context, "BaiduUserId", userId);
            PrefsUtil.putString(context, "BaiduChannelId", channelId);
        }
        Intent intent = new Intent();
        intent.setAction("com.lanvadex.android.tastyfood.ReceiveBroadCast.bind");
        context.sendBroadcast(intent);
    }

    /**
     * 接收透传消息的函数。
     * 
     * @param context
     *            上下文
     * @param message
     *            推送的消息
     * @param customContentString
     *            自定义内容
     */
    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        DebugLog.debug(TAG, "message:"+message);
        // The message store is fetched on the first message this instance handles and then reused.
        if (messageDao == null) {
			messageDao = MessageStore.getInstance(context);
		}
		MessageBean messageBean = null;
		// Malformed JSON is printed and leaves messageBean null, so the message is dropped.
		try {
			messageBean = new Gson().fromJson(message,
					new MessageBeanTypeToken(this).getType());
		} catch (JsonSyntaxException e1) {
			e1.printStackTrace();
		}
		if (messageBean != null) {
			// Messages are stored before the switch is checked, so muted messages are still saved;
			// other types are only logged.
			if (messageBean.getType() == 2 || messageBean.getType() == 1) {
				messageDao.addMessage(messageBean); // 存入库中 
				boolean isPlay = PrefsUtil.getBoolean(context, "messageSwitch", true);
				// A force value of 1 overrides the user's switch, which counts as on when it has
				// never been set.
				if (isPlay || messageBean.getForce() == 1) {
					// These values are set after addMessage has run, and only on the notifying
					// path.
					messageBean.setPushtime(System.currentTimeMillis());
					messageBean.setReadflag(0);
					DebugLog.debug(TAG, "MessageBean:"+messageBean.toString());
					showActivity(context, messageBean);
				} else {
					DebugLog.debug(TAG, "消息提醒功能已关闭。"+messageBean.toString());
				}
			} else {
				DebugLog.debug(TAG, "未知的消息类型。"+messageBean.toString());
			}
		}
    }

    private MessageStore messageDao;
    /**
     * A static counter that is incremented before each use, so the first notification id is 1 and
     * each later one gets a new id instead of replacing the previous one.
     */
    private static int notify;
    private void showActivity(Context context, MessageBean msgBean){
    	DebugLog.debug("QY", "MessageBean :" + msgBean.toString());
    	NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		int icon = R.drawable.ic_launcher;
		CharSequence tickertext = msgBean.getTitle();
		long when = System.currentTimeMillis();

		// 创建新的通知
		Notification n = new Notification(icon, tickertext, when);
		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;
		// The notification is removed when tapped.
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		// 设置点击通知显示信息
		Intent i = getIntent(context, msgBean);

		// Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they share one
		// PendingIntent, and the latest message's flag replaces the extras of earlier ones.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		n.contentIntent = contentIntent;
		// 发出通知
		n.setLatestEventInfo(context, msgBean.getTitle() + "\n" + msgBean.getContent(), "", contentIntent);
		manager.notify(++notify, n);
		
		sendBroadcast(context, msgBean);
    }
    private Intent getIntent(Context context, MessageBean msgBean){
    	Intent intent = new Intent(context, NewsActivity.class);
    	intent.putExtra("flag", msgBean.getType() == 1 ? 0 : 1);
    	return intent;
    }
    
    private void sendBroadcast(Context context, MessageBean msgBean){
    	Intent intent = new Intent("com.tastyfood.message");
    	intent.putExtra("flag", msgBean.getType() == 1 ? 0 : 1);
        context.sendBroadcast(intent);
    }

    /**
     * 接收通知点击的函数。
     * 
     * @param context
     *            上下文
     * @param title
     *            推送的通知的标题
     * @param description
     *            推送的通知的描述
     * @param customContentString
     *            自定义内容
     */
    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {
    	DebugLog.debug("QY", "-------------onNotificationClicked");
    	DebugLog.debug(TAG, "通知点击 title=\"" + title + "\" description=\"" + description
				+ "\" customContent=" + customContentString);
    }

    /**
     * setTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param successTags
     *            设置成功的tag
     * @param failTags
     *            设置失败的tag
     * @param requestId
     *            请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;

        // The upload runs only when the call succeeded, a user is logged in, and the successful
        // tags include that user's tag. It runs on a new thread rather than the receiver's thread.
        if (errorCode==0 && UserSession.getUser() != null && sucessTags.contains(PushConfig.toTag(UserSession.getUser().getCustId()))) {
			Thread t = new Thread(new PushUploadTask(this, context));
			t.start();
        }
    }

    /**
     * delTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param successTags
     *            成功删除的tag
     * @param failTags
     *            删除失败的tag
     * @param requestId
     *            请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        DebugLog.debug(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码
     * @param tags
     *            当前应用设置的所有tag。
     * @param requestId
     *            请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        DebugLog.debug(TAG, responseString);
    }

    /**
     * 解绑的回调函数。
     * 
     * @param context
     *            上下文
     * @param errorCode
     *            错误码。0表示解绑定成功；非0表示失败。
     * @param requestId
     *            请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
    	DebugLog.debug("QY", "-------------onUnbind");
        DebugLog.debug(TAG, "onUnbind errorCode=" + errorCode + " requestId = " + requestId);
        // Only a successful unbind turns push off; a failed one leaves the stored setting as it
        // was.
        if (errorCode == 0) {
            // 解绑定成功
            PushConfig.setPushEnabled(context, false);
        }
    }
}
