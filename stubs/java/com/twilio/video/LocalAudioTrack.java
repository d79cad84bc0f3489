// Stand-in for Twilio Video (com.twilio:video-android 5.x): the local microphone track.
package com.twilio.video;

import android.content.Context;

/**
 * Just a flag; SDK's release also frees native memory.
 */
public class LocalAudioTrack {
    private boolean enabled;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        enabled = false;
    }
}
