/*
 * Runnable that handles a failed remote data track subscription: it clears the publication's
 * subscribed flag and then notifies the owning participant's listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$6EgL7FkdW1VeWtSSulAEoQfoHEw implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteDataTrackPublication f$1;
    public final RemoteParticipant f$2;
    public final TwilioException f$3;

    public _$$Lambda$RemoteParticipant$1$6EgL7FkdW1VeWtSSulAEoQfoHEw(RemoteParticipant$1 participantListener, RemoteDataTrackPublication remoteDataTrackPublication, RemoteParticipant remoteParticipant, TwilioException twilioException) {
        this.f$0 = participantListener;
        this.f$1 = remoteDataTrackPublication;
        this.f$2 = remoteParticipant;
        this.f$3 = twilioException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs before the flag changes.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onDataTrackSubscriptionFailed");
        // Only the flag is cleared; no data track is set or removed here. The exception is passed
        // on unchanged.
        this.f$1.setSubscribed(false);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onDataTrackSubscriptionFailed(this.f$2, this.f$1, this.f$3);
        }
    }
}
