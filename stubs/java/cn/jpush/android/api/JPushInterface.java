// Stand-in for the JPush SDK (not served): registers this device for pushes (a registration id made
// up once and kept in the app's preferences). There is no push server: a test hands a push to the
// app with deliverCustomMessage / deliverNotification / openNotification, which broadcast it to the
// app's JPushMessageReceiver subclasses (a notification is also posted to the status bar).
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_sdk";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String CHANNEL_ID = "jpush_default";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private static boolean sDebugMode;
    private static volatile boolean sInitialized;

    private JPushInterface() {
    }

    /**
     * Here this only gates the registration log line, while the real SDK's debug mode turns on its
     * own logging in general.
     */
    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = newRegistrationId();
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        sInitialized = true;
        if (sDebugMode) {
            Log.d(TAG, "registered, registrationId=" + id);
        }
        broadcast(app, JPushMessageReceiver.KIND_REGISTER, id);
    }

    /** Empty until init has registered the device, or when no context is given. */
    public static String getRegistrationID(Context context) {
        if (context == null || !sInitialized) {
            return "";
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }

    /** Test hook: a custom message arrives. Returns false when init was not called. */
    public static boolean deliverCustomMessage(Context context, CustomMessage message) {
        if (!sInitialized) {
            return false;
        }
        if (message.messageId == null) {
            message.messageId = String.valueOf(System.currentTimeMillis()) + NEXT_ID.getAndIncrement();
        }
        broadcast(context, JPushMessageReceiver.KIND_MESSAGE, message);
        return true;
    }

    /**
     * Test hook: a notification arrives; it is shown in the status bar (tapping it reports it as
     * opened) and passed to onNotifyMessageArrived. Returns false when init was not called.
     */
    public static boolean deliverNotification(Context context, NotificationMessage message) {
        if (!sInitialized) {
            return false;
        }
        if (message.msgId == null) {
            message.msgId = String.valueOf(System.currentTimeMillis()) + NEXT_ID.get();
        }
        if (message.notificationId == 0) {
            message.notificationId = NEXT_ID.getAndIncrement();
        }
        showNotification(context, message);
        broadcast(context, JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, message);
        return true;
    }

    /** Test hook: the user taps a delivered notification. */
    public static void openNotification(Context context, NotificationMessage message) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(message.notificationId);
        }
        broadcast(context, JPushMessageReceiver.KIND_NOTIFICATION_OPENED, message);
    }

    private static Intent receiverIntent(Context context, String kind, Serializable payload) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(JPushMessageReceiver.EXTRA_PAYLOAD, payload);
        return intent;
    }

    private static void broadcast(Context context, String kind, Serializable payload) {
        context.sendBroadcast(receiverIntent(context, kind, payload));
    }

    private static void showNotification(Context context, NotificationMessage message) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent open = PendingIntent.getBroadcast(context, message.notificationId,
                receiverIntent(context, JPushMessageReceiver.KIND_NOTIFICATION_OPENED, message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setContentIntent(open)
                .setAutoCancel(true);
        nm.notify(message.notificationId, builder.build());
    }

    private static String newRegistrationId() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 19) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }
}
