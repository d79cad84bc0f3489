/*
 * Runnable that records a newly published remote audio track in both of the owning participant's
 * audio publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$sjiK2qC8rivk7F0bg8hsXCoR0W8 implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteAudioTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$sjiK2qC8rivk7F0bg8hsXCoR0W8(RemoteParticipant$1 participantListener, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteAudioTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onAudioTrackPublished");
        // The same publication object goes into both collections so they stay in step. The adds
        // come before the callback, so the listener already sees the track on the participant.
        this.f$0.this$0.audioTrackPublications.add(this.f$1);
        this.f$0.this$0.remoteAudioTrackPublications.add(this.f$1);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onAudioTrackPublished(this.f$2, this.f$1);
        }
    }
}
