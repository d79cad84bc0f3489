/*
 * Runnable that removes a remote participant from the owning room's participant map and then tells
 * the room's listener that the participant left.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$cA__4owAT9EaXwpsJ2_TNGAcfjk implements Runnable {
    public final Room$1 f$0;
    public final RemoteParticipant f$1;
    public final Room f$2;

    public _$$Lambda$Room$1$cA__4owAT9EaXwpsJ2_TNGAcfjk(Room$1 roomListener, RemoteParticipant remoteParticipant, Room room) {
        this.f$0 = roomListener;
        this.f$1 = remoteParticipant;
        this.f$2 = room;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onParticipantDisconnected()");
        // The entry is keyed by the participant's sid and removed before the callback, so the
        // listener no longer finds it in the map.
        this.f$0.this$0.participantMap.remove(this.f$1.getSid());
        this.f$0.this$0.listener.onParticipantDisconnected(this.f$2, this.f$1);
    }
}
