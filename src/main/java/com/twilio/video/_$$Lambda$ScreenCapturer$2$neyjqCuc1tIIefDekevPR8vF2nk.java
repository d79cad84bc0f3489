/*
 * Runnable that tells the owning screen capturer's listener that the screen capturer failed to
 * start, using a fixed error message.
 */
package com.twilio.video;

public final class _$$Lambda$ScreenCapturer$2$neyjqCuc1tIIefDekevPR8vF2nk implements Runnable {
    public final ScreenCapturer$2 f$0;

    public _$$Lambda$ScreenCapturer$2$neyjqCuc1tIIefDekevPR8vF2nk(ScreenCapturer$2 callback) {
        this.f$0 = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.f$0.this$0.screenCapturerListener.onScreenCaptureError("Failed to start screen capturer");
    }
}
