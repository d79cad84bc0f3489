// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote participant's video publication.
package com.twilio.video;

/**
 * Holds no track sid or name, which the SDK publication also reports.
 */
public class RemoteVideoTrackPublication {
    private boolean subscribed;
    private boolean enabled;
    private RemoteVideoTrack remoteVideoTrack;

    RemoteVideoTrackPublication(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTrackSubscribed() {
        return subscribed;
    }

    public boolean isTrackEnabled() {
        return enabled;
    }

    public RemoteVideoTrack getRemoteVideoTrack() {
        return remoteVideoTrack;
    }

    void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setRemoteVideoTrack(RemoteVideoTrack remoteVideoTrack) {
        this.remoteVideoTrack = remoteVideoTrack;
    }
}
