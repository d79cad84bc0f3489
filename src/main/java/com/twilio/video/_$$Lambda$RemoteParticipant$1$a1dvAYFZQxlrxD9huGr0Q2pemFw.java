/*
 * Runnable that records a newly published remote video track in both of the owning participant's
 * video publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$a1dvAYFZQxlrxD9huGr0Q2pemFw implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteVideoTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$a1dvAYFZQxlrxD9huGr0Q2pemFw(RemoteParticipant$1 participantListener, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteVideoTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onVideoTrackPublished");
        // The same publication object goes into both collections so they stay in step. The adds
        // come before the callback, so the listener already sees the track on the participant.
        this.f$0.this$0.videoTrackPublications.add(this.f$1);
        this.f$0.this$0.remoteVideoTrackPublications.add(this.f$1);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onVideoTrackPublished(this.f$2, this.f$1);
        }
    }
}
