/*
 * Runnable that reports a camera switch error: run builds a Camera2Capturer.Exception with code 1
 * and the captured message, then hands it to the owning capturer's listener.
 */
package com.twilio.video;

public final class _$$Lambda$Camera2Capturer$3$FRcgZvRvYgbL1jfrGrRkQ_bkv4k implements Runnable {
    public final Camera2Capturer$3 f$0;
    public final String f$1;

    public _$$Lambda$Camera2Capturer$3$FRcgZvRvYgbL1jfrGrRkQ_bkv4k(Camera2Capturer$3 switchHandler, String str) {
        this.f$0 = switchHandler;
        this.f$1 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.f$0.this$0.listener.onError(new Camera2Capturer.Exception(1, this.f$1));
    }
}
