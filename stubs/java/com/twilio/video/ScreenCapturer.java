// Stand-in for Twilio Video (com.twilio:video-android 5.x): the screen capturer, as far as the project's
// _$$Lambda$ScreenCapturer$2$* runnable uses it.
package com.twilio.video;

public class ScreenCapturer implements VideoCapturer {
    Listener screenCapturerListener;

    public interface Listener {
        void onScreenCaptureError(String errorDescription);
    }
}
