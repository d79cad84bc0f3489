// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote participant's audio track.
package com.twilio.video;

public class RemoteAudioTrack {
}
