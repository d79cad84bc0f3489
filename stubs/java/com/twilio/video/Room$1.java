// Stand-in for Twilio Video (com.twilio:video-android 5.x): the room's internal event handler (an anonymous class in the SDK). It posts
// the project's _$$Lambda$Room$1$* runnables on the room's handler. Video.connect and Room.disconnect raise connect, connect failure
// and disconnect; the events that only the cloud causes (participants, reconnection, recording, dominant speaker) are raised by
// calling these package-private members, as the tests' far end does.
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

    void onConnectFailure(TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$Room$1$bewEsYRaSrATuwKZCFW90hhvSKc(this, this$0, twilioException));
    }

    void onReconnecting(TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$Room$1$V_oyMnlz3uLj2RZVNDu7r25xL4E(this, this$0, twilioException));
    }

    void onReconnected() {
        this$0.handler.post(new _$$Lambda$Room$1$b4rBhghw7QPDz_lz6uXnuO5g2Qk(this, this$0));
    }

    void onRecordingStarted() {
        this$0.handler.post(new _$$Lambda$Room$1$4DuxAar59jbLyNAbZkwub3u_3P0(this, this$0));
    }

    void onRecordingStopped() {
        this$0.handler.post(new _$$Lambda$Room$1$_qqvpdrHFb5bTfTqyO3u8OBYynw(this, this$0));
    }

    void onDominantSpeakerChanged(RemoteParticipant remoteParticipant) {
        this$0.handler.post(new _$$Lambda$Room$1$yfBdwMIfPBgwMuDMCIGyEdeWVkk(this, remoteParticipant, this$0));
    }
}
