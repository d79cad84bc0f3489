/*
 * Runnable that adds a remote participant to the owning room's participant map and then tells the
 * room's listener that the participant joined.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$pWj4kM0jh72LGoyZSLdZb5UmhPQ implements Runnable {
    public final Room$1 f$0;
    public final RemoteParticipant f$1;
    public final Room f$2;

    public _$$Lambda$Room$1$pWj4kM0jh72LGoyZSLdZb5UmhPQ(Room$1 roomListener, RemoteParticipant remoteParticipant, Room room) {
        this.f$0 = roomListener;
        this.f$1 = remoteParticipant;
        this.f$2 = room;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onParticipantConnected()");
        // The participant is stored under its sid before the callback, so the listener can already
        // look it up through the room.
        this.f$0.this$0.participantMap.put(this.f$1.getSid(), this.f$1);
        this.f$0.this$0.listener.onParticipantConnected(this.f$2, this.f$1);
    }
}
