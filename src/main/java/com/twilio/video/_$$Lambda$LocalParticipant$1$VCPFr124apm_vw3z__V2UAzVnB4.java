/*
 * Runnable that reports a failed local data track publication to the owning participant's
 * listener, passing the participant, the track and the exception unchanged.
 */
package com.twilio.video;

public final class _$$Lambda$LocalParticipant$1$VCPFr124apm_vw3z__V2UAzVnB4 implements Runnable {
    public final LocalParticipant$1 f$0;
    public final LocalParticipant f$1;
    public final LocalDataTrack f$2;
    public final TwilioException f$3;

    public _$$Lambda$LocalParticipant$1$VCPFr124apm_vw3z__V2UAzVnB4(LocalParticipant$1 participantListener, LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException) {
        this.f$0 = participantListener;
        this.f$1 = localParticipant;
        this.f$2 = localDataTrack;
        this.f$3 = twilioException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocalParticipant.logger.d("onDataTrackPublicationFailed");
        // No publication collection changes on failure. If get() yields null, the event is only
        // logged.
        LocalParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onDataTrackPublicationFailed(this.f$1, this.f$2, this.f$3);
        }
    }
}
