// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote participant's audio publication.
package com.twilio.video;

/**
 * Only isTrackEnabled is readable; the SDK also exposes subscription and track.
 */
public class RemoteAudioTrackPublication {
    private boolean subscribed;
    private boolean enabled;
    private RemoteAudioTrack remoteAudioTrack;

    RemoteAudioTrackPublication(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTrackEnabled() {
        return enabled;
    }

    void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setRemoteAudioTrack(RemoteAudioTrack remoteAudioTrack) {
        this.remoteAudioTrack = remoteAudioTrack;
    }
}
