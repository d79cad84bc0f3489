/*
 * Runnable that stores a new network quality level on a remote participant and then notifies the
 * owning participant's listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteParticipant$1$_sGkdZrqQPR7K8VpI6IyEshWJdE implements Runnable {
    public final RemoteParticipant$1 f$0;
    public final RemoteParticipant f$1;
    public final NetworkQualityLevel f$2;

    public _$$Lambda$RemoteParticipant$1$_sGkdZrqQPR7K8VpI6IyEshWJdE(RemoteParticipant$1 participantListener, RemoteParticipant remoteParticipant, NetworkQualityLevel networkQualityLevel) {
        this.f$0 = participantListener;
        this.f$1 = remoteParticipant;
        this.f$2 = networkQualityLevel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread check against the participant's handler runs before the field is written.
        ThreadChecker.checkIsValidThread(this.f$0.this$0.handler);
        RemoteParticipant.logger.d("onNetworkQualityLevelChanged");
        // The level is stored before the listener read, so the field stays current even when no
        // listener is held.
        this.f$1.networkQualityLevel = this.f$2;
        RemoteParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        if (listener != null) {
            listener.onNetworkQualityLevelChanged(this.f$1, this.f$2);
        }
    }
}
