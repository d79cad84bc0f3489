// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote data track; messages reach its listener through RemoteDataTrack$1
// and the project's _$$Lambda$RemoteDataTrack$1$* runnables.
package com.twilio.video;

import java.nio.ByteBuffer;

public class RemoteDataTrack {
    static final Logger logger = Logger.getLogger(RemoteDataTrack.class);

    Listener listener;

    public interface Listener {
        void onMessage(RemoteDataTrack remoteDataTrack, ByteBuffer messageBuffer);

        void onMessage(RemoteDataTrack remoteDataTrack, String message);
    }
}
