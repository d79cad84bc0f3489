// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote participant's data publication.
package com.twilio.video;

public class RemoteDataTrackPublication {
    private boolean subscribed;
    private RemoteDataTrack remoteDataTrack;

    RemoteDataTrackPublication() {
    }

    void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    void setRemoteDataTrack(RemoteDataTrack remoteDataTrack) {
        this.remoteDataTrack = remoteDataTrack;
    }
}
