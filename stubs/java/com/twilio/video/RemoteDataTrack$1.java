// Stand-in for Twilio Video (com.twilio:video-android 5.x): the data track's internal message handler (an anonymous class in the SDK).
// A message from the far end, raised by calling these package-private members, posts the project's _$$Lambda$RemoteDataTrack$1$*
// runnable on the track's handler.
package com.twilio.video;

import java.nio.ByteBuffer;

final class RemoteDataTrack$1 {
    final RemoteDataTrack this$0;

    RemoteDataTrack$1(RemoteDataTrack remoteDataTrack) {
        this$0 = remoteDataTrack;
    }

    void onMessage(String message) {
        this$0.handler.post(new _$$Lambda$RemoteDataTrack$1$j3Bn_nA6vj9Pe0QKKNJnysZvXms(this, this$0, message));
    }

    void onMessage(ByteBuffer messageBuffer) {
        this$0.handler.post(new _$$Lambda$RemoteDataTrack$1$qeuGBmOMl4ec8PXW_TG70cioPgA(this, this$0, messageBuffer));
    }
}
