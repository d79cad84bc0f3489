/*
 * Runnable that removes an unpublished remote video track from both of the owning participant's
 * video publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$jkVMGHhvcoFJW1JBEZq3Oz9nCZ0 implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteVideoTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$jkVMGHhvcoFJW1JBEZq3Oz9nCZ0(RemoteParticipant$1 participantListener, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteVideoTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onVideoTrackUnpublished");
        // The same object must leave both collections so they stay in step. The listener is told
        // only after the removal, so it no longer finds the publication on the participant.
        this.f$0.this$0.videoTrackPublications.remove(this.f$1);
        this.f$0.this$0.remoteVideoTrackPublications.remove(this.f$1);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onVideoTrackUnpublished(this.f$2, this.f$1);
        }
    }
}
