/*
 * Runnable that records a newly published local data track in both of the owning participant's
 * data publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$LocalParticipant$1$9Cevs7O5p5XcmOReIAIdzAmWQ4s implements Runnable {
    public final LocalParticipant$1 f$0;
    public final LocalDataTrackPublication f$1;
    public final LocalParticipant f$2;

    public _$$Lambda$LocalParticipant$1$9Cevs7O5p5XcmOReIAIdzAmWQ4s(LocalParticipant$1 participantListener, LocalDataTrackPublication localDataTrackPublication, LocalParticipant localParticipant) {
        this.f$0 = participantListener;
        this.f$1 = localDataTrackPublication;
        this.f$2 = localParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocalParticipant.logger.d("onDataTrackPublished");
        // The same publication object goes into both collections, which keeps them in step. The
        // adds come before the listener read, so a callback that inspects the participant already
        // sees the new track.
        this.f$0.this$0.dataTrackPublications.add(this.f$1);
        this.f$0.this$0.localDataTrackPublications.add(this.f$1);
        LocalParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onDataTrackPublished(this.f$2, this.f$1);
        }
    }
}
