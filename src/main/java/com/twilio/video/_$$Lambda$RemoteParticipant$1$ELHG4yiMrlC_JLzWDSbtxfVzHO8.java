/*
 * Runnable that removes an unpublished remote data track from both of the owning participant's
 * data publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$ELHG4yiMrlC_JLzWDSbtxfVzHO8 implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteDataTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$ELHG4yiMrlC_JLzWDSbtxfVzHO8(RemoteParticipant$1 participantListener, RemoteDataTrackPublication remoteDataTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteDataTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onDataTrackUnpublished");
        // The same object must leave both collections so they stay in step. The listener is told
        // only after the removal, so it no longer finds the publication on the participant.
        this.f$0.this$0.dataTrackPublications.remove(this.f$1);
        this.f$0.this$0.remoteDataTrackPublications.remove(this.f$1);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onDataTrackUnpublished(this.f$2, this.f$1);
        }
    }
}
