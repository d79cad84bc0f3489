/*
 * Runnable that marks a remote audio publication as disabled and then notifies the owning
 * participant's listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$imtm_S_5YC7KEV7OA9UBis0v1cc implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteAudioTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$imtm_S_5YC7KEV7OA9UBis0v1cc(RemoteParticipant$1 participantListener, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteAudioTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs before the flag changes.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onAudioTrackDisabled");
        // The flag is set before the listener read, so it is updated even when no listener is
        // held.
        this.f$1.setEnabled(false);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onAudioTrackDisabled(this.f$2, this.f$1);
        }
    }
}
