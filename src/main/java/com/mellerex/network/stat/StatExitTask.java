/*
 * Builds one usage record for a session and page at exit and saves it to StatDatabase. The record
 * holds the run period from NetStat.startTime to now, the connection type with a matching network
 * id, and the traffic of NetStat.uid, both as totals and as amounts since the start counters.
 * Nothing is sent from here.
 */
package com.mellerex.network.stat;

import android.util.Log;

import com.mellerex.network.db.StatDatabase;
import com.mellerex.network.model.BaseRecord;
import com.mellerex.network.model.NetworkReport;
import com.mellerex.network.util.DeviceInfoUtil;
import com.mellerex.network.util.MyTrafficStats;

import java.util.Date;

/**
 * 内部方法：退出统计处理类
 */
final class StatExitTask implements Runnable {

    /** session号 **/
    private final String sessionId;

    /** 页面号 **/
    private final String pageId;

    /**
     * 退出统计构造
     * 
     * @param sessionId
     *            session号
     * @param pageId
     *            页面号
     */
    StatExitTask(String sessionId, String pageId) {
        this.sessionId = sessionId;
        this.pageId = pageId;
    }

    @Override
    public final void run() {
        try {
            // The whole record is filled in this task and saved in one call at the end.
            BaseRecord item = new BaseRecord();
            item.sessionId = sessionId;
            item.pageId = pageId;
            // NetStat.startTime is read here, so it must be set before this task runs.
            item.runStartTime = NetworkReport.formatDate(new Date(NetStat.startTime));
            item.runEndTime = NetworkReport.formatDate(new Date());

            // 网络类型
            item.networkType = DeviceInfoUtil.getConnectionType(NetStat.context);

            // 基站id、mac地址或mac地址加ssid
            item.networkId = "";

            // Wifi gets Wi-Fi details, while 2G, 3G, 4G and "unknown" get cell details; any other
            // type keeps the empty id.
            if ("wifi".equals(item.networkType)) {
                item.networkId = DeviceInfoUtil.getWifiInfo(NetStat.context);
            } else if ("2G".equals(item.networkType) || "3G".equals(item.networkType)
                    || "4G".equals(item.networkType) || "unknown".equals(item.networkType)) {
                item.networkId = DeviceInfoUtil.getCellInfo(NetStat.context);
            }

            // 全部流量消耗
            item.totalTxBytes = MyTrafficStats.getUidTxBytes(NetStat.uid);
            // Cumulative counters for the app's uid.
            item.totalRxBytes = MyTrafficStats.getUidRxBytes(NetStat.uid);

            // 当前流量消耗
            item.txBytes = item.totalTxBytes - NetStat.startTxBytes;
            item.rxBytes = item.totalRxBytes - NetStat.startRxBytes;
            // Negative differences are clamped to 0; for example, a total of 500 against a
            // baseline of 800 gives -300, stored as 0.
            item.txBytes = item.txBytes > 0 ? item.txBytes : 0;
            item.rxBytes = item.rxBytes > 0 ? item.rxBytes : 0;

            // 数据存储
            StatDatabase.getInstance(NetStat.context).saveRecord(item);

        } catch (final Exception e) {
            // Errors are dropped and logged with a stack trace only when debug is on.
            if (NetStat.debug) {
                Log.e("NetStat", "Error when exiting : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
