/*
 * Sends a Mail as a system broadcast by converting it with toIntent and passing the result to the
 * held Context.
 */
package com.zalnovel.framework.internal;

import android.content.Context;

public class BroadcastSender {
    private final Context context;

    public BroadcastSender(Context context) {
        this.context = context;
    }

    public void sendMessage(Mail message) {
        context.sendBroadcast(message.toIntent());
    }

}
