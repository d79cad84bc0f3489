/*
 * Runnable that delivers a binary message received on a remote data track to the owning track's
 * listener, passing the captured ByteBuffer as it was given.
 */
package com.twilio.video;

import java.nio.ByteBuffer;

public final class _$$Lambda$RemoteDataTrack$1$qeuGBmOMl4ec8PXW_TG70cioPgA implements Runnable {
    public final RemoteDataTrack$1 f$0;
    public final RemoteDataTrack f$1;
    public final ByteBuffer f$2;

    public _$$Lambda$RemoteDataTrack$1$qeuGBmOMl4ec8PXW_TG70cioPgA(RemoteDataTrack$1 trackListener, RemoteDataTrack remoteDataTrack, ByteBuffer byteBuffer) {
        this.f$0 = trackListener;
        this.f$1 = remoteDataTrack;
        this.f$2 = byteBuffer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // It locks on the owning track, so the read of the listener field and the call to it
        // happen under one monitor. A null listener drops the message, and the callback runs while
        // the lock is held.
        synchronized (this.f$0.this$0) {
            RemoteDataTrack.logger.d("onMessage(ByteBuffer)");
            if (this.f$0.this$0.listener != null) {
                this.f$0.this$0.listener.onMessage(this.f$1, this.f$2);
            }
        }
    }
}
