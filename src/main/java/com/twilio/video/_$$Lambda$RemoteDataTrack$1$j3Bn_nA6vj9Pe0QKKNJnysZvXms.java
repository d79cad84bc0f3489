/*
 * Runnable that delivers a text message received on a remote data track to the owning track's
 * listener.
 */
package com.twilio.video;

public final class _$$Lambda$RemoteDataTrack$1$j3Bn_nA6vj9Pe0QKKNJnysZvXms implements Runnable {
    public final RemoteDataTrack$1 f$0;
    public final RemoteDataTrack f$1;
    public final String f$2;

    public _$$Lambda$RemoteDataTrack$1$j3Bn_nA6vj9Pe0QKKNJnysZvXms(RemoteDataTrack$1 trackListener, RemoteDataTrack remoteDataTrack, String str) {
        this.f$0 = trackListener;
        this.f$1 = remoteDataTrack;
        this.f$2 = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // It locks on the owning track, so the read of the listener field and the call to it
        // happen under one monitor. A null listener drops the message, and the callback runs while
        // the lock is held.
        synchronized (this.f$0.this$0) {
            RemoteDataTrack.logger.d("onMessage(String)");
            if (this.f$0.this$0.listener != null) {
                this.f$0.this$0.listener.onMessage(this.f$1, this.f$2);
            }
        }
    }
}
