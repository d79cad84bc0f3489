/*
 * Runnable that marks a remote audio publication as subscribed, attaches the received track to it
 * and then notifies the owning participant's listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$v77Sf6cf_o900stLpCXK7TzZh0c implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteAudioTrackPublication f$1;
    public final RemoteAudioTrack f$2;
    public final RemoteParticipant f$3;

    public _$$Lambda$RemoteParticipant$1$v77Sf6cf_o900stLpCXK7TzZh0c(RemoteParticipant$1 participantListener, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteAudioTrackPublication;
        this.f$2 = remoteAudioTrack;
        this.f$3 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs first, before any publication
        // state is touched.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onAudioTrackSubscribed");
        // The flag and the track are set before the callback, so a listener that reads the
        // publication sees the track. Both are set even when no listener is held.
        this.f$1.setSubscribed(true);
        this.f$1.setRemoteAudioTrack(this.f$2);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onAudioTrackSubscribed(this.f$3, this.f$1, this.f$2);
        }
    }
}
