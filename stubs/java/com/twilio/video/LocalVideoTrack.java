// Stand-in for Twilio Video (com.twilio:video-android 5.x): the local camera track.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack extends VideoTrack {
    private LocalVideoTrack(boolean enabled) {
        super(enabled);
    }

    /**
     * Here the capturer is ignored and no frames are produced, whereas the SDK's create starts
     * capturing from the given capturer for the new track.
     */
    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled);
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        enabled = false;
    }
}
