// Stand-in for Twilio Video (com.twilio:video-android 5.x): connect options. The local room has no use for them:
// no cloud to find a room by token or name, and no media for tracks, codecs, bitrates or subscription.
package com.twilio.video;

import java.util.List;

public class ConnectOptions {
    public static class Builder {
        public Builder(String accessToken) {
        }

        public Builder roomName(String roomName) {
            return this;
        }

        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            return this;
        }

        public Builder videoTracks(List<LocalVideoTrack> videoTracks) {
            return this;
        }

        public Builder preferAudioCodecs(List<AudioCodec> preferredAudioCodecs) {
            return this;
        }

        public Builder preferVideoCodecs(List<VideoCodec> preferredVideoCodecs) {
            return this;
        }

        public Builder encodingParameters(EncodingParameters encodingParameters) {
            return this;
        }

        public Builder enableAutomaticSubscription(boolean enableAutomaticSubscription) {
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions();
        }
    }
}
