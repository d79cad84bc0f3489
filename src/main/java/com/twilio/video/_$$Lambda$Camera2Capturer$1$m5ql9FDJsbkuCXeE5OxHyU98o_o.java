/*
 * Runnable that reports a camera error: run builds a Camera2Capturer.Exception with code 0 and the
 * captured message, then hands it to the owning capturer's listener.
 */
package com.twilio.video;

public final class _$$Lambda$Camera2Capturer$1$m5ql9FDJsbkuCXeE5OxHyU98o_o implements Runnable {
    public final Camera2Capturer$1 f$0;
    public final String f$1;

    public _$$Lambda$Camera2Capturer$1$m5ql9FDJsbkuCXeE5OxHyU98o_o(Camera2Capturer$1 eventsHandler, String str) {
        this.f$0 = eventsHandler;
        this.f$1 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.f$0.this$0.listener.onError(new Camera2Capturer.Exception(0, this.f$1));
    }
}
