// Stand-in for Twilio Video (com.twilio:video-android 5.x): the screen capturer's internal start callback (an anonymous class in the SDK),
// the argument of the project's _$$Lambda$ScreenCapturer$2$* runnable.
package com.twilio.video;

final class ScreenCapturer$2 {
    final ScreenCapturer this$0;

    ScreenCapturer$2(ScreenCapturer screenCapturer) {
        this$0 = screenCapturer;
    }
}
