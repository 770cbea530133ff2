package com.welvevia.tt.ui.sevice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BackupServiceHandler extends Handler {

    final BackupService service;

    BackupServiceHandler(BackupService s, Looper looper) {
        super(looper);
        service = s;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int task = msg.what;
        // A fresh task is made for every message, so merged extras never carry over between runs.
        BackgroundTask t = service.createTask(task);
        if (t != null) {
            Bundle extras = msg.getData();
            if (extras != null) {
                t.mergeExtras(extras);
            }
            // The task runs after this message returns, on the same looper. A positive delay
            // queues the same id again, in place of any still queued, so one repeat chain runs.
            post(t);
            if (t.getDelay() > 0) {
                removeMessages(task);
                service.startTaskDelayed(task, t.getDelay());
            }
        }
    }

}
