// Stand-in for Twilio Video (com.twilio:video-android 5.x): the data track's internal message handler (an anonymous class in the SDK),
// the first argument of the project's _$$Lambda$RemoteDataTrack$1$* runnables.
package com.twilio.video;

final class RemoteDataTrack$1 {
    final RemoteDataTrack this$0;

    RemoteDataTrack$1(RemoteDataTrack remoteDataTrack) {
        this$0 = remoteDataTrack;
    }
}
