/*
 * Runnable that marks a remote video publication as subscribed, attaches the received track to it
 * and then notifies the owning remote participant's listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$5JD8wczXweCermtaPFTH1bvs7nc implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteVideoTrackPublication f$1;
    public final RemoteVideoTrack f$2;
    public final RemoteParticipant f$3;

    public _$$Lambda$RemoteParticipant$1$5JD8wczXweCermtaPFTH1bvs7nc(RemoteParticipant$1 participantListener, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteVideoTrackPublication;
        this.f$2 = remoteVideoTrack;
        this.f$3 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs first, before any publication
        // state is touched.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onVideoTrackSubscribed");
        // The flag and the track are set before the callback, so a listener that reads the
        // publication sees the track. Both are set even when no listener is held.
        this.f$1.setSubscribed(true);
        this.f$1.setRemoteVideoTrack(this.f$2);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onVideoTrackSubscribed(this.f$3, this.f$1, this.f$2);
        }
    }
}
