/*
 * Loads or creates the stored session and checks it against the current channel and device id,
 * then calls NetStat.onSessionStarted. If no session exists, a new one is filled from device and
 * app details and saved. If one exists with the same channel and device, only the interval may be
 * updated. Otherwise NetStat.resetSession runs and old data is deleted.
 */
package com.mellerex.network.stat;

import android.os.Build;
import android.util.Log;

import com.mellerex.network.db.StatDatabase;
import com.mellerex.network.model.SessionInfo;
import com.mellerex.network.util.DeviceInfoUtil;

/**
 * 内部方法：开始启动后发送统计处理类
 */
final class StatStartTask implements Runnable {

    /** 间隔 **/
    private final int interval;

    /**
     * 启动后统计构造
     * 
     * @param interval
     *            app每次启动的间隔时间
     */
    StatStartTask(int interval) {
        // In the creation branch a value of 0 or less means NetStat.defaultInterval is used
        // instead.
        this.interval = interval;
    }

    @Override
    public final void run() {

        // NetStat.deviceId is filled first because both the new session and the match test below
        // read it.
        try {

            // 获取设备ID
            NetStat.deviceId = DeviceInfoUtil.getDeviceId(NetStat.context);

            // 获取session内容
            NetStat.session = StatDatabase.getInstance(NetStat.context).getSession();

            // 如果为空，则创建新的session
            if (NetStat.session == null) {
                // session初始化
                NetStat.session = new SessionInfo();
                // A new session copies appKey and channel from NetStat.
                NetStat.session.appKey = NetStat.appKey;
                NetStat.session.channel = NetStat.channel;

                // 获取当前网络类型
                NetStat.session.networkType = DeviceInfoUtil.getNetworkType(NetStat.context);

                // 获取设备号
                NetStat.session.deviceModel = DeviceInfoUtil.getDeviceModel();

                // 获取android版本号
                NetStat.session.osVersion = "android" + Build.VERSION.RELEASE;

                // 获取设备ID
                NetStat.session.deviceId = NetStat.deviceId;

                // 获取App的版本号
                NetStat.session.appVersion = DeviceInfoUtil.getAppVersion(NetStat.context);

                // 默认2M大小的存储空间
                NetStat.session.minRemainRom = 2097152L;

                // 如果是APP启动，则添加启动时间戳
                if (NetStat.sendMode == 1) {
                    // 若设置了interval(统计间隔)，则用设置的间隔
                    if (interval > 0) {
                        // Interval and startTime are set only in sendMode 1; other modes keep the
                        // SessionInfo defaults.
                        NetStat.session.interval = interval;
                    } else {
                        NetStat.session.interval = NetStat.defaultInterval;
                    }

                    NetStat.session.startTime = System.currentTimeMillis();
                }

                // Saved so that the next start finds it and takes the match branch.
                StatDatabase.getInstance(NetStat.context).saveSession(NetStat.session);
            } else if (NetStat.channel != null && NetStat.channel.equals(NetStat.session.channel)
                    && NetStat.deviceId != null && NetStat.deviceId.equals(NetStat.session.deviceId)) {
                // session信息未变化：已有间隔且标记需要更新时，覆盖间隔并保存
                if (NetStat.session.interval > 0 && NetStat.intervalChanged) {
                    // Runs only when the stored interval is positive and NetStat flagged a change.
                    // Here the constructor value is written as given, with no fallback to
                    // defaultInterval.
                    NetStat.session.interval = interval;

                    StatDatabase.getInstance(NetStat.context).saveSession(NetStat.session);
                    // Clearing the flag stops later starts from rewriting the interval.
                    NetStat.setIntervalChanged(false);
                }
            } else {
                // Reached when channel or device id differ from the stored session or are null.
                NetStat.resetSession();

                // 删除旧的数据
                StatDatabase.getInstance(NetStat.context).deleteOldData();
            }

            // Reached after any of the three branches, but skipped when an earlier step throws.
            NetStat.onSessionStarted();
        } catch (final Exception e) {
            if (NetStat.debug) {
                Log.e("NetStat", "Error when sending data : " + e.getMessage());
                e.printStackTrace();
            }
        }

    }

}
