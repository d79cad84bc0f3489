// Stand-in for Twilio Video (com.twilio:video-android 5.x): the local participant's internal event handler (an anonymous class in the
// SDK). Each event posts the project's _$$Lambda$LocalParticipant$1$* runnable on the participant's handler. Video.connect publishes
// the app's tracks through it; the cloud's other answers (a refused publication, network quality) are raised by calling these
// package-private members, as a test's far end would.
package com.twilio.video;

final class LocalParticipant$1 {
    final LocalParticipant this$0;

    LocalParticipant$1(LocalParticipant localParticipant) {
        this$0 = localParticipant;
    }

    void onAudioTrackPublished(LocalAudioTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$LocalParticipant$1$0mEsoaLbr7e5eltvNGss3U6yjsc(this, publication, this$0));
    }

    void onAudioTrackPublicationFailed(LocalAudioTrack track, TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$LocalParticipant$1$E9Ht1CUw3gdJAVVugHX04J5burQ(this, this$0, track, twilioException));
    }

    void onVideoTrackPublished(LocalVideoTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$LocalParticipant$1$c0HbqwtHi33CC__Edcd5ria_RMM(this, publication, this$0));
    }

    void onVideoTrackPublicationFailed(LocalVideoTrack track, TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$LocalParticipant$1$Oe2ZJYwUazMDwlMPNXH6vHMUsOs(this, this$0, track, twilioException));
    }

    void onDataTrackPublished(LocalDataTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$LocalParticipant$1$9Cevs7O5p5XcmOReIAIdzAmWQ4s(this, publication, this$0));
    }

    void onDataTrackPublicationFailed(LocalDataTrack track, TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$LocalParticipant$1$VCPFr124apm_vw3z__V2UAzVnB4(this, this$0, track, twilioException));
    }

    void onNetworkQualityLevelChanged(NetworkQualityLevel networkQualityLevel) {
        this$0.handler.post(new _$$Lambda$LocalParticipant$1$0TPA8g8tRzqz6iX8smK3_cgFgsk(this, this$0, networkQualityLevel));
    }
}
