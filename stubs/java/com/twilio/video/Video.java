// Stand-in for Twilio Video (com.twilio:video-android 5.x): the entry point; connects to a local room without the cloud.
package com.twilio.video;

import android.content.Context;

public abstract class Video {
    // Without an access token there is no room to join: the connect fails. Otherwise the room connects and the local
    // participant publishes the tracks that the options hand in.
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Room room = new Room(roomListener);
        // Any non-blank string passes here, while Twilio Video fails the connect for an invalid
        // access token.
        if (connectOptions.accessToken.trim().isEmpty()) {
            room.roomListenerProxy.onConnectFailure(new TwilioException(20101, "Invalid Access Token"));
            return room;
        }
        room.roomListenerProxy.onConnected();
        for (LocalAudioTrack ignored : connectOptions.audioTracks) {
            room.localParticipant.participantListenerProxy.onAudioTrackPublished(new LocalAudioTrackPublication());
        }
        for (LocalVideoTrack ignored : connectOptions.videoTracks) {
            room.localParticipant.participantListenerProxy.onVideoTrackPublished(new LocalVideoTrackPublication());
        }
        return room;
    }
}
