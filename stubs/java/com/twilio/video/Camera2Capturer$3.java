// Stand-in for Twilio Video (com.twilio:video-android 5.x): the capturer's internal camera switch handler (an anonymous class in
// the SDK), the first argument of the project's _$$Lambda$Camera2Capturer$3$* runnables.
package com.twilio.video;

final class Camera2Capturer$3 {
    final Camera2Capturer this$0;

    Camera2Capturer$3(Camera2Capturer camera2Capturer) {
        this$0 = camera2Capturer;
    }
}
