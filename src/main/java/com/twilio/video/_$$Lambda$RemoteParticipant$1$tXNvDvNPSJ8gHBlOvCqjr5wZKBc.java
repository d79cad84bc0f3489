/*
 * Runnable that handles a failed remote audio track subscription: it clears the publication's
 * subscribed flag and then notifies the owning participant's listener with the exception.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$tXNvDvNPSJ8gHBlOvCqjr5wZKBc implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteAudioTrackPublication f$1;
    public final RemoteParticipant f$2;
    public final TwilioException f$3;

    public _$$Lambda$RemoteParticipant$1$tXNvDvNPSJ8gHBlOvCqjr5wZKBc(RemoteParticipant$1 participantListener, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteParticipant remoteParticipant, TwilioException twilioException) {
        this.f$0 = participantListener;
        this.f$1 = remoteAudioTrackPublication;
        this.f$2 = remoteParticipant;
        this.f$3 = twilioException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs before the flag changes.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onAudioTrackSubscriptionFailed");
        // Only the flag is cleared; the publication's audio track is not touched here. The flag
        // changes even when no listener is held.
        this.f$1.setSubscribed(false);
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onAudioTrackSubscriptionFailed(this.f$2, this.f$1, this.f$3);
        }
    }
}
