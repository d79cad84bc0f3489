// Stand-in for Twilio Video (com.twilio:video-android 5.x): the participant's internal event handler (an anonymous class in the SDK).
// Each event posts the project's _$$Lambda$RemoteParticipant$1$* runnable on the participant's handler. Only the cloud causes
// these events, so they are raised by calling these package-private members, as the tests' far end does.
package com.twilio.video;

/**
 * Each member only queues one runnable on this$0's handler and returns, so a listener hears of an
 * event only once the main looper runs it, in the order the members were called.
 */
final class RemoteParticipant$1 {
    final RemoteParticipant this$0;

    RemoteParticipant$1(RemoteParticipant remoteParticipant) {
        this$0 = remoteParticipant;
    }

    void onAudioTrackPublished(RemoteAudioTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$sjiK2qC8rivk7F0bg8hsXCoR0W8(this, publication, this$0));
    }

    void onAudioTrackUnpublished(RemoteAudioTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$EoJ6hRCpn1epCc3SBdMpD_HZexM(this, publication, this$0));
    }

    void onAudioTrackSubscribed(RemoteAudioTrackPublication publication, RemoteAudioTrack track) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$v77Sf6cf_o900stLpCXK7TzZh0c(this, publication, track, this$0));
    }

    void onAudioTrackSubscriptionFailed(RemoteAudioTrackPublication publication, TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$tXNvDvNPSJ8gHBlOvCqjr5wZKBc(this, publication, this$0, twilioException));
    }

    void onAudioTrackUnsubscribed(RemoteAudioTrackPublication publication, RemoteAudioTrack track) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$ke1Lq68o8Ponyvvh8OFgKFt5w2o(this, publication, this$0, track));
    }

    void onAudioTrackEnabled(RemoteAudioTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$QffE5R_78Y7U7OAGMZQYh0BCahA(this, publication, this$0));
    }

    void onAudioTrackDisabled(RemoteAudioTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$imtm_S_5YC7KEV7OA9UBis0v1cc(this, publication, this$0));
    }

    void onVideoTrackPublished(RemoteVideoTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$a1dvAYFZQxlrxD9huGr0Q2pemFw(this, publication, this$0));
    }

    void onVideoTrackUnpublished(RemoteVideoTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$jkVMGHhvcoFJW1JBEZq3Oz9nCZ0(this, publication, this$0));
    }

    void onVideoTrackSubscribed(RemoteVideoTrackPublication publication, RemoteVideoTrack track) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$5JD8wczXweCermtaPFTH1bvs7nc(this, publication, track, this$0));
    }

    void onVideoTrackSubscriptionFailed(RemoteVideoTrackPublication publication, TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$JVZoP4UGk_4pe9PwnR6ehn_6hPw(this, publication, this$0, twilioException));
    }

    void onVideoTrackUnsubscribed(RemoteVideoTrackPublication publication, RemoteVideoTrack track) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$fJ5fHAClH81dK_aFlMr446rqxLc(this, publication, this$0, track));
    }

    void onVideoTrackEnabled(RemoteVideoTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$b1G_ltoK6JSxzoYltXl0i1_OPLM(this, publication, this$0));
    }

    void onVideoTrackDisabled(RemoteVideoTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$Apkkqv2tncu2pCAs_6_CopcMD5g(this, publication, this$0));
    }

    void onDataTrackPublished(RemoteDataTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$oE9FRmAq8GdhnJorYa_ZgGbOR7A(this, publication, this$0));
    }

    void onDataTrackUnpublished(RemoteDataTrackPublication publication) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$ELHG4yiMrlC_JLzWDSbtxfVzHO8(this, publication, this$0));
    }

    void onDataTrackSubscribed(RemoteDataTrackPublication publication, RemoteDataTrack track) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$vm_VHuMNJFlGK0dtUFpidxBfRaY(this, publication, track, this$0));
    }

    void onDataTrackSubscriptionFailed(RemoteDataTrackPublication publication, TwilioException twilioException) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$6EgL7FkdW1VeWtSSulAEoQfoHEw(this, publication, this$0, twilioException));
    }

    void onDataTrackUnsubscribed(RemoteDataTrackPublication publication, RemoteDataTrack track) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$ujPbmk8p9mihN0JjmPQ6Lt_qRoU(this, publication, this$0, track));
    }

    void onNetworkQualityLevelChanged(NetworkQualityLevel networkQualityLevel) {
        this$0.handler.post(new _$$Lambda$RemoteParticipant$1$_sGkdZrqQPR7K8VpI6IyEshWJdE(this, this$0, networkQualityLevel));
    }
}
