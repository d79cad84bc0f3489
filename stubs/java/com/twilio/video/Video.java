// Stand-in for Twilio Video (com.twilio:video-android 5.x): the entry point; connects to a local room without the cloud.
package com.twilio.video;

import android.content.Context;

public abstract class Video {
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Room room = new Room(roomListener);
        room.roomListenerProxy.onConnected();
        return room;
    }
}
