/*
 * Saves one event record to StatDatabase using NetStat's Context, without trying the network. Any
 * error is swallowed and logged only when NetStat.debug is set.
 */
package com.mellerex.network.stat;

import android.util.Log;

import com.mellerex.network.db.StatDatabase;
import com.mellerex.network.model.EventRecord;

/**
 * 事件统计内部方法
 */
final class SendEventTask implements Runnable {

    private final EventRecord event;

    SendEventTask(EventRecord event) {
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            // 数据库存储
            StatDatabase.getInstance(NetStat.context).saveEvent(event);
        } catch (final Exception e) {
            if (NetStat.debug) {
                Log.e("NetStat", "" + e.getMessage());
            }
        }
    }

}
