/*
 * Runnable that tells the owning capturer's listener the camera was switched. It reads cameraId
 * from the capturer when run, not when built.
 */
package com.twilio.video;

public final class _$$Lambda$Camera2Capturer$3$24ehBa8l2NXccL__bYDPuaiSEIU implements Runnable {
    public final Camera2Capturer$3 f$0;

    public _$$Lambda$Camera2Capturer$3$24ehBa8l2NXccL__bYDPuaiSEIU(Camera2Capturer$3 switchHandler) {
        this.f$0 = switchHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.f$0.this$0.listener.onCameraSwitched(this.f$0.this$0.cameraId);
    }
}
