/*
 * Turns one crash log into a single "crashReport" event and tries to send it at once. If immediate
 * sending is off, there is no session or network, or the server does not report success, the event
 * is saved to StatDatabase for later.
 */
package com.mellerex.network.stat;

import android.util.Log;

import com.mellerex.network.db.StatDatabase;
import com.mellerex.network.model.EventRecord;
import com.mellerex.network.model.NetworkReport;
import com.mellerex.network.net.HttpSender;
import com.mellerex.network.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 错误日志发送任务类
 */
final class CrashReportTask implements Runnable {
    private final String crashLog;
    private ReportTarget target;

    /**
     * target supplies the Context and the upload URL used for the immediate send.
     */
    CrashReportTask(ReportTarget target, String crashLog){
        this.target = target;
        this.crashLog = crashLog;
    }

    @Override
    public final void run() {
        try {
            // A one-element list passed as the fourth argument of buildBatchReport, the slot used
            // for event records.
            List items = new ArrayList();
            EventRecord event = new EventRecord();
            event.time = NetworkReport.formatDate(new Date());
            event.eventId = "crashReport";
            event.label = "error log";
            event.content = crashLog;
            items.add(event);

            // Immediate sending requires sendMode 2, a loaded session and an available network;
            // otherwise isSuccess stays false.
            boolean isSuccess = false;
            // 实时状态直接发送
            if (NetStat.sendMode == 2 && NetStat.session != null && DeviceInfoUtil.isNetworkAvailable(target.context)) {
                // 发送数据
                isSuccess = NetworkReport.isSuccess(HttpSender.send(target.context, target.url,
                        NetworkReport.buildBatchReport(null, null, null, items)));
            }

            // 没有发送成功则存储
            if (!isSuccess) {
                StatDatabase.getInstance(target.context).saveEvent(event);
            }
        } catch (final Exception e) {
            // Any failure, including one while saving, is dropped; it is logged only when debug is
            // on.
            if (NetStat.debug) {
                Log.e("NetStat", "" + e.getMessage());
            }
        }
    }
}
