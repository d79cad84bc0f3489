// Stand-in for Twilio Video (com.twilio:video-android 5.x): the room's internal event handler (an anonymous class in the SDK). It posts
// the project's _$$Lambda$Room$1$* runnables on the room's handler.
package com.twilio.video;

final class Room$1 {
    final Room this$0;

    Room$1(Room room) {
        this$0 = room;
    }

    void onConnected() {
        this$0.state = Room.State.CONNECTED;
        this$0.handler.post(new _$$Lambda$Room$1$O0f4BKvepWvfD_HpO278VFeKb7Q(this, this$0));
    }

    void onDisconnected(TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$Room$1$_18HjjQaxGgFyRkzlG2vE84fEgU(this, this$0, twilioException));
    }

    void onParticipantConnected(RemoteParticipant remoteParticipant) {
        this$0.handler.post(new _$$Lambda$Room$1$pWj4kM0jh72LGoyZSLdZb5UmhPQ(this, remoteParticipant, this$0));
    }

    void onParticipantDisconnected(RemoteParticipant remoteParticipant) {
        this$0.handler.post(new _$$Lambda$Room$1$cA__4owAT9EaXwpsJ2_TNGAcfjk(this, remoteParticipant, this$0));
    }
}
