/*
 * Runnable that removes an unpublished remote audio track from both of the owning participant's
 * audio publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$EoJ6hRCpn1epCc3SBdMpD_HZexM implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteAudioTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$EoJ6hRCpn1epCc3SBdMpD_HZexM(RemoteParticipant$1 participantListener, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteAudioTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onAudioTrackUnpublished");
        // The same object must leave both collections so they stay in step. The listener is told
        // only after the removal, so it no longer finds the publication on the participant.
        this.f$0.this$0.audioTrackPublications.remove(this.f$1);
        this.f$0.this$0.remoteAudioTrackPublications.remove(this.f$1);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onAudioTrackUnpublished(this.f$2, this.f$1);
        }
    }
}
