/*
 * Runnable that records a newly published remote data track in both of the owning participant's
 * data publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$oE9FRmAq8GdhnJorYa_ZgGbOR7A implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteDataTrackPublication f$1;
    public final RemoteParticipant f$2;

    public _$$Lambda$RemoteParticipant$1$oE9FRmAq8GdhnJorYa_ZgGbOR7A(RemoteParticipant$1 participantListener, RemoteDataTrackPublication remoteDataTrackPublication, RemoteParticipant remoteParticipant) {
        this.f$0 = participantListener;
        this.f$1 = remoteDataTrackPublication;
        this.f$2 = remoteParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onDataTrackPublished");
        // The same publication object goes into both collections so they stay in step. The adds
        // come before the callback, so the listener already sees the track on the participant.
        this.f$0.this$0.dataTrackPublications.add(this.f$1);
        this.f$0.this$0.remoteDataTrackPublications.add(this.f$1);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onDataTrackPublished(this.f$2, this.f$1);
        }
    }
}
