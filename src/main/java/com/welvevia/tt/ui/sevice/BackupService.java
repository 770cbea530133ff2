/*
 * Runs numbered background tasks on its own HandlerThread. Each task id travels as a Message to
 * BackupServiceHandler, which asks createTask for a task, posts it and, for a positive delay,
 * queues the id again. onCreate starts the thread and queues id 2 at once. onStartCommand queues
 * any id given in the "task" extra, after the "delay" extra.
 */
package com.welvevia.tt.ui.sevice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

public class BackupService extends Service {

    private static final String TAG = BackupService.class.getCanonicalName();
    private HandlerThread thread;
    private Handler handler;

    private void scheduleUpgrade() {
        startTask(2);
    }

    /**
     * The message's what carries the task id; extras are attached only when non-empty.
     */
    private void sendTask(int taskId, Bundle extras, long delay) {
        Message msg = handler.obtainMessage(taskId);
        if (extras != null && !extras.isEmpty()) {
            msg.setData(extras);
        }
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Builds a fresh task per message: id 2 gives an UpgradeTask and any other id gives null,
     * which the handler skips.
     */
    final BackgroundTask createTask(int taskId) {
        BackgroundTask task = null;

        switch (taskId) {
        case 2:
            task = new UpgradeTask(BackupService.this);
            break;

        default:
            break;
        }

        return task;
    }

    void startTask(int taskId) {
        sendTask(taskId, null, 0);
    }

    void startTaskDelayed(int taskId, long delay) {
        sendTask(taskId, null, delay);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate ~~~~~");
        thread = new HandlerThread("task");
        thread.start();
        handler = new BackupServiceHandler(this, thread.getLooper());
        scheduleUpgrade();
    }

    @Override
    public void onDestroy() {
        // Clears every queued message and posted task before quitting, so no repeat chain outlives
        // the service.
        handler.removeCallbacksAndMessages(null);
        thread.quit();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int task = intent.getIntExtra("task", -1);
            long delay = intent.getLongExtra("delay", 0);
            Bundle extras = intent.getExtras();
            if (task != -1) {
                sendTask(task, extras, delay);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
