/*
 * Runnable that moves the owning room into the reconnecting state and then tells its listener,
 * passing the captured exception.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$V_oyMnlz3uLj2RZVNDu7r25xL4E implements Runnable {
    public final Room$1 f$0;
    public final Room f$1;
    public final TwilioException f$2;

    public _$$Lambda$Room$1$V_oyMnlz3uLj2RZVNDu7r25xL4E(Room$1 roomListener, Room room, TwilioException twilioException) {
        this.f$0 = roomListener;
        this.f$1 = room;
        this.f$2 = twilioException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onReconnecting()");
        // The state becomes RECONNECTING before the listener runs, so a listener that queries the
        // room already sees the new state.
        this.f$0.this$0.state = Room.State.RECONNECTING;
        this.f$0.this$0.listener.onReconnecting(this.f$1, this.f$2);
    }
}
