/*
 * Runnable that handles a room disconnect: it sets the state, releases the room and then notifies
 * the listener with the captured exception.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$_18HjjQaxGgFyRkzlG2vE84fEgU implements Runnable {
    public final Room$1 f$0;
    public final Room f$1;
    public final TwilioException f$2;

    public _$$Lambda$Room$1$_18HjjQaxGgFyRkzlG2vE84fEgU(Room$1 roomListener, Room room, TwilioException twilioException) {
        this.f$0 = roomListener;
        this.f$1 = room;
        this.f$2 = twilioException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onDisconnected()");
        // The order is state, then release(), then callback. The listener sees DISCONNECTED and is
        // called only after release() has returned.
        this.f$0.this$0.state = Room.State.DISCONNECTED;
        this.f$0.this$0.release();
        this.f$0.this$0.listener.onDisconnected(this.f$1, this.f$2);
    }
}
