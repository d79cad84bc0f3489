/*
 * Camera shutter callback that forwards each shutter event to a PictureListener. It posts the
 * listener's onShutter to the stored Handler, so the listener runs on that handler's thread and
 * not on the camera's callback thread.
 */
package com.twilio.video;

import android.hardware.Camera;
import android.os.Handler;

public final class _$$Lambda$CameraCapturer$FqzwlZ177PD7n7AHdKUu2iVq_r4 implements Camera.ShutterCallback {
    public final Handler f$0;
    public final CameraCapturer.PictureListener f$1;

    public _$$Lambda$CameraCapturer$FqzwlZ177PD7n7AHdKUu2iVq_r4(Handler handler, CameraCapturer.PictureListener pictureListener) {
        this.f$0 = handler;
        this.f$1 = pictureListener;
    }

    @Override // android.hardware.Camera.ShutterCallback
    public final void onShutter() {
        this.f$0.post(this.f$1::onShutter);
    }
}
