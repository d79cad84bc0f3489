/*
 * Runnable that marks a remote video publication as enabled and then notifies the owning
 * participant's listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$b1G_ltoK6JSxzoYltXl0i1_OPLM implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteVideoTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$b1G_ltoK6JSxzoYltXl0i1_OPLM(RemoteParticipant$1 participantListener, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteVideoTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs before the flag changes.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onVideoTrackEnabled");
        // The flag is set before the listener read, so it is updated even when no listener is
        // held.
        this.f$1.setEnabled(true);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onVideoTrackEnabled(this.f$2, this.f$1);
        }
    }
}
