/*
 * Tries to upload a list of items at once and, failing that, stores a prepared report in
 * StatDatabase. The upload happens only in sendMode 2 with a session and a network, to the base
 * URL held in SdkPreference.
 */
package com.mellerex.network.stat;

import android.util.Log;

import com.mellerex.network.db.StatDatabase;
import com.mellerex.network.model.NetworkReport;
import com.mellerex.network.net.HttpSender;
import com.mellerex.network.preference.SdkPreference;
import com.mellerex.network.util.DeviceInfoUtil;

import java.util.List;

/**
 * 发送report任务
 */
final class SendListTask implements Runnable {

    /**
     * Sent as the third argument of buildBatchReport.
     */
    private final List items;

    /**
     * Stored as is when the upload does not succeed; the stored copy is this object, not one
     * rebuilt from items.
     */
    private final NetworkReport payload;

    SendListTask(List items, NetworkReport payload){
        this.items = items;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            // 是否发送成功
            boolean isSuccess = false;

            // 实时状态直接发送
            if (NetStat.sendMode == 2 && NetStat.session != null && DeviceInfoUtil.isNetworkAvailable(NetStat.context)) {
                // 发送数据
                isSuccess = NetworkReport.isSuccess(HttpSender.send(NetStat.context,
                        SdkPreference.getInstance(NetStat.context).getBaseUrl(),
                        NetworkReport.buildBatchReport(null, null, items, null)));
            }

            // 没有发送成功则存储
            if (!isSuccess) {
                // Also reached when the server's reply is not judged a success by
                // NetworkReport.isSuccess.
                StatDatabase.getInstance(NetStat.context).saveReport(payload);
            }

        } catch (final Exception e) {
            // Errors from the send or the save are dropped and logged only when debug is on.
            if (NetStat.debug) {
                Log.e("NetStat", "" + e.getMessage());
            }
        }
    }

}
