package com.welbetia.badminton.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.welbetia.badminton.http.bean.PushMsg;
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import me.telvovex.network.JsonUtils;
import timber.log.Timber;

/**
 * Receives JPush pushes. The server sends the unread counts as a PushMsg JSON, in a custom
 * message's content or extras or in a notification's extras; they are posted on "push.msg" for
 * the message badges.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        if (customMessage == null) {
            return;
        }
        PushMsg msg = parse(customMessage.message);
        // Extras are parsed only when the content is not a PushMsg, so content wins when both hold
        // counts.
        post(msg != null ? msg : parse(customMessage.extra));
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        if (message != null) {
            // Only the extras are read; a notification's title and text are never parsed.
            post(parse(message.notificationExtras));
        }
    }

    private static void post(PushMsg msg) {
        if (msg != null) {
            LiveEventBus.get("push.msg", PushMsg.class).post(msg);
        }
    }

    /**
     * The counts, or null when the text is not a PushMsg JSON (it needs at least "total").
     */
    private static PushMsg parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            PushMsg msg = JsonUtils.getModel(json, PushMsg.class);
            // JSON without "total" is rejected, so an unrelated JSON push never posts counts.
            return msg != null && msg.getTotal() != null ? msg : null;
        } catch (RuntimeException e) {
            // Malformed text is logged at debug level and dropped, so a bad push never throws out
            // of the receiver.
            Timber.d("push is not a PushMsg: %s", json);
            return null;
        }
    }
}
