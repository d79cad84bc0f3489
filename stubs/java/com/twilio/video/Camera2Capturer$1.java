// Stand-in for Twilio Video (com.twilio:video-android 5.x): the capturer's internal camera event handler (an anonymous class in
// the SDK). Camera errors come from the device, which is not here: they are raised by calling these package-private members,
// which post the project's _$$Lambda$Camera2Capturer$1$* runnables (error codes 0 and 2) on the capturer's handler.
package com.twilio.video;

final class Camera2Capturer$1 {
    final Camera2Capturer this$0;

    Camera2Capturer$1(Camera2Capturer camera2Capturer) {
        this$0 = camera2Capturer;
    }

    void onCameraError(String message) {
        this$0.handler.post(new _$$Lambda$Camera2Capturer$1$m5ql9FDJsbkuCXeE5OxHyU98o_o(this, message));
    }

    void onCameraDisconnected(String message) {
        this$0.handler.post(new _$$Lambda$Camera2Capturer$1$m1xawMqJ1dtflS6WdiD_oas3yLQ(this, message));
    }
}
