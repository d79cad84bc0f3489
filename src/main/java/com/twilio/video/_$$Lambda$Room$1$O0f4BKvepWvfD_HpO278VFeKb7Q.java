/*
 * Runnable that passes the owning room and a label to GeneratedOutlineSupport.outline21, then
 * calls the room listener's onConnected. It sets no room state, unlike the reconnect and
 * disconnect runnables.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$O0f4BKvepWvfD_HpO278VFeKb7Q implements Runnable {
    public final Room$1 f$0;
    public final Room f$1;

    public _$$Lambda$Room$1$O0f4BKvepWvfD_HpO278VFeKb7Q(Room$1 roomListener, Room room) {
        this.f$0 = roomListener;
        this.f$1 = room;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onConnected()");
        this.f$0.this$0.listener.onConnected(this.f$1);
    }
}
