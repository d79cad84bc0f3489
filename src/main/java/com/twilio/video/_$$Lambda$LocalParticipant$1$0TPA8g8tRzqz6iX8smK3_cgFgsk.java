/*
 * Runnable that applies a network quality change to a local participant and then notifies the
 * owning participant's listener, if one is still held.
 */
package com.twilio.video;

public final class _$$Lambda$LocalParticipant$1$0TPA8g8tRzqz6iX8smK3_cgFgsk implements Runnable {
    public final LocalParticipant$1 f$0;
    public final LocalParticipant f$1;
    public final NetworkQualityLevel f$2;

    public _$$Lambda$LocalParticipant$1$0TPA8g8tRzqz6iX8smK3_cgFgsk(LocalParticipant$1 participantListener, LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
        this.f$0 = participantListener;
        this.f$1 = localParticipant;
        this.f$2 = networkQualityLevel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocalParticipant.logger.d("onNetworkQualityLevelChanged");
        // The listener is read before the level is stored. A null listener only skips the
        // callback.
        LocalParticipant.Listener listener = this.f$0.this$0.listenerReference.get();
        // The level is stored before the null check, so the participant's field stays current even
        // when no listener is set.
        this.f$1.networkQualityLevel = this.f$2;
        if (listener != null) {
            listener.onNetworkQualityLevelChanged(this.f$1, this.f$2);
        }
    }
}
