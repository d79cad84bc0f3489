// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote participant's video track.
package com.twilio.video;

public class RemoteVideoTrack extends VideoTrack {
    RemoteVideoTrack(boolean enabled) {
        super(enabled);
    }
}
