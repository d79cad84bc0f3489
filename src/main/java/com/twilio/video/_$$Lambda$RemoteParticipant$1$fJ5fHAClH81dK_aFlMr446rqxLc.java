/*
 * Runnable that detaches the track from a remote video publication, clears its subscribed flag and
 * then notifies the owning participant's listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$fJ5fHAClH81dK_aFlMr446rqxLc implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteVideoTrackPublication f$1;
    public final RemoteParticipant f$2;
    public final RemoteVideoTrack f$3;

    public _$$Lambda$RemoteParticipant$1$fJ5fHAClH81dK_aFlMr446rqxLc(RemoteParticipant$1 participantListener, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteParticipant remoteParticipant, RemoteVideoTrack remoteVideoTrack) {
        this.f$0 = participantListener;
        this.f$1 = remoteVideoTrackPublication;
        this.f$2 = remoteParticipant;
        this.f$3 = remoteVideoTrack;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs before the publication is
        // changed.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onVideoTrackUnsubscribed");
        // The publication's track is cleared before the flag goes false. The listener still
        // receives the track object captured when this Runnable was built, not the now-null field.
        this.f$1.setRemoteVideoTrack(null);
        this.f$1.setSubscribed(false);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onVideoTrackUnsubscribed(this.f$2, this.f$1, this.f$3);
        }
    }
}
