/*
 * Runnable that returns the owning room to the connected state and then tells its listener that
 * the reconnect finished.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$b4rBhghw7QPDz_lz6uXnuO5g2Qk implements Runnable {
    public final Room$1 f$0;
    public final Room f$1;

    public _$$Lambda$Room$1$b4rBhghw7QPDz_lz6uXnuO5g2Qk(Room$1 roomListener, Room room) {
        this.f$0 = roomListener;
        this.f$1 = room;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onReconnected()");
        // The state becomes CONNECTED before the callback, so the listener already sees the new
        // state.
        this.f$0.this$0.state = Room.State.CONNECTED;
        this.f$0.this$0.listener.onReconnected(this.f$1);
    }
}
