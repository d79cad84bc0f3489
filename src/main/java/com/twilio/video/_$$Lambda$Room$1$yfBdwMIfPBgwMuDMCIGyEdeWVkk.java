/*
 * Runnable that records a new dominant speaker on the owning room and then tells the room's
 * listener about the change.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$yfBdwMIfPBgwMuDMCIGyEdeWVkk implements Runnable {
    public final Room$1 f$0;
    public final RemoteParticipant f$1;
    public final Room f$2;

    public _$$Lambda$Room$1$yfBdwMIfPBgwMuDMCIGyEdeWVkk(Room$1 roomListener, RemoteParticipant remoteParticipant, Room room) {
        this.f$0 = roomListener;
        this.f$1 = remoteParticipant;
        this.f$2 = room;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onDominantSpeakerChanged()");
        // The room field is overwritten before the listener runs, so a listener that reads the
        // room sees the same participant it was passed.
        this.f$0.this$0.dominantSpeaker = this.f$1;
        this.f$0.this$0.listener.onDominantSpeakerChanged(this.f$2, this.f$1);
    }
}
