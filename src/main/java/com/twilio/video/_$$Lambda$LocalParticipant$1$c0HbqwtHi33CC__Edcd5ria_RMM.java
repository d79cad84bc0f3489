/*
 * Runnable that records a newly published local video track in both of the owning participant's
 * video publication collections, then notifies its listener.
 */
package com.twilio.video;

public final class _$$Lambda$LocalParticipant$1$c0HbqwtHi33CC__Edcd5ria_RMM implements Runnable {
    public final LocalParticipant$1 f$0;
    public final LocalVideoTrackPublication f$1;
    public final LocalParticipant f$2;

    public _$$Lambda$LocalParticipant$1$c0HbqwtHi33CC__Edcd5ria_RMM(LocalParticipant$1 participantListener, LocalVideoTrackPublication localVideoTrackPublication, LocalParticipant localParticipant) {
        this.f$0 = participantListener;
        this.f$1 = localVideoTrackPublication;
        this.f$2 = localParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocalParticipant.logger.d("onAudioTrackPublished");
        // The same publication object goes into both collections, which keeps them in step. The
        // adds come before the listener read, so a callback that inspects the participant already
        // sees the new track.
        this.f$0.this$0.videoTrackPublications.add(this.f$1);
        this.f$0.this$0.localVideoTrackPublications.add(this.f$1);
        LocalParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onVideoTrackPublished(this.f$2, this.f$1);
        }
    }
}
