package com.cydedor.roomdisplay.presentation.base.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;

/**
 * Foreground service that runs while the app is in the background.
 * Shows a notification counting down until the {@link MainActivity} is reopened,
 * and stops itself when the countdown finishes, the task is removed or
 * {@link #ACTION_FINISH} is received.
 */
public class BackgroundService extends Service {

    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_FINISH = "ACTION_FINISH";

    private static final String CHANNEL_ID = "cydedor-channel";
    private static final String CHANNEL_NAME = "Cydedor Channel";
    /**
     * Two minutes, that is 120000 ms, which shows as 02:00 in the first notification.
     */
    private static final long BACKGROUND_TIME_MILLIS = 2 * 60 * 1000;
    private CountDownTimer countDownTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground runs before the action check so the service always meets the foreground
        // requirement, even when it is about to stop.
        startForegroundService();
        // intent is dereferenced without a null check, so a restart that delivers a null intent
        // would throw.
        if (intent.getAction() != null && intent.getAction().equals(ACTION_FINISH)) {
            stopForegroundService();
        }
        // Not sticky: once killed, the system does not recreate the service, and the countdown is
        // lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Stops the countdown so the activity is not reopened after the user removes the task.
        stopForegroundService();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Setup the channel and start the foreground service
     */
    private void startForegroundService() {
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // Notification id 1 is reused by updateRunningNotification so that ticks replace this
        // notification instead of adding new ones.
        startForeground(1, createNotificationWithTime(BACKGROUND_TIME_MILLIS));
        startCountdownTimer();
    }

    /**
     * Stop the countdown and the foreground service
     */
    public void stopForegroundService() {
        // Cancelling first keeps a pending onFinish from relaunching the activity after the stop.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        stopForeground(true);
        stopSelf();
    }

    /**
     * Update the current notification with the updated time
     * @param time {@link Long} number of milliseconds
     */
    private void updateRunningNotification(long time) {
        Notification notification = createNotificationWithTime(time);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notification);
    }

    /**
     * Create a notification
     * @param time remaining time in milliseconds, shown as mm:ss.
     * @return a new {@link Notification}.
     */
    private Notification createNotificationWithTime(long time) {

        // Example: 95000 ms gives 95 s, then 1 min and 35 s, shown as 01:35.
        long seconds = time / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        // Each part is padded to two digits; minutes are never above 99 here, since the time
        // starts at 120 s.
        String formattedTime = (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.room_display_was_background))
                .setContentText(getString(R.string.reopening_app_in, formattedTime))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_notification_cydedor_black)
                .build();
    }

    /**
     * Start a Count down timer
     */
    private void startCountdownTimer() {
        // A repeated start command cancels the running timer and starts the full two minutes
        // again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every 1000 ms; the remaining time passed to onTick is in milliseconds.
        countDownTimer = new CountDownTimer(BACKGROUND_TIME_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateRunningNotification(millisUntilFinished);
            }
            @Override
            public void onFinish() {
                onCountdownTimerFinished();
            }
        }.start();
    }

    /**
     * Countdown timer finished: reopen the main activity and stop the foreground service
     */
    private void onCountdownTimerFinished() {
        // Opens the activity before stopping, while the service context is still alive.
        startActivity(MainActivity.newIntent(this));
        stopForegroundService();
    }

    /**
     * Create the notification channel used by the foreground notification
     * @return the created channel
     */
    private NotificationChannel createNotificationChannel() {
        // Creating a channel with an existing id only updates its name and description;
        // importance, sound and vibration settings that the user already has are kept.
        NotificationChannel reminderChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        reminderChannel.enableVibration(true);
        // An empty pattern together with enableVibration(true) produces no actual vibration.
        reminderChannel.setVibrationPattern(new long [0]);
        reminderChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        reminderChannel.setSound(soundUri, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(reminderChannel);
        return reminderChannel;
    }
}
