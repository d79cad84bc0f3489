// Stand-in for Twilio Video (com.twilio:video-android 5.x): the local participant's internal event handler (an anonymous class in the SDK),
// the first argument of the project's _$$Lambda$LocalParticipant$1$* runnables.
package com.twilio.video;

final class LocalParticipant$1 {
    final LocalParticipant this$0;

    LocalParticipant$1(LocalParticipant localParticipant) {
        this$0 = localParticipant;
    }
}
