// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote data track. The far end's messages go through
// trackListenerProxy (RemoteDataTrack$1), which posts the project's _$$Lambda$RemoteDataTrack$1$* runnables on this handler; they
// reach a listener only if one is set, and the app sets none.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

public class RemoteDataTrack {
    static final Logger logger = Logger.getLogger(RemoteDataTrack.class);

    final Handler handler = new Handler(Looper.getMainLooper());
    final RemoteDataTrack$1 trackListenerProxy = new RemoteDataTrack$1(this);
    Listener listener;

    public interface Listener {
        void onMessage(RemoteDataTrack remoteDataTrack, ByteBuffer messageBuffer);

        void onMessage(RemoteDataTrack remoteDataTrack, String message);
    }
}
