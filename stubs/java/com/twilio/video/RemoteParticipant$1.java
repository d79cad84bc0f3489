// Stand-in for Twilio Video (com.twilio:video-android 5.x): the participant's internal event handler (an anonymous class in the SDK), the
// first argument of the project's _$$Lambda$RemoteParticipant$1$* runnables.
package com.twilio.video;

final class RemoteParticipant$1 {
    final RemoteParticipant this$0;

    RemoteParticipant$1(RemoteParticipant remoteParticipant) {
        this$0 = remoteParticipant;
    }
}
