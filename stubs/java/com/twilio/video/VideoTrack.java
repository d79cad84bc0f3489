// Stand-in for Twilio Video (com.twilio:video-android 5.x): a video track. No frames flow here, so renderers
// are taken and dropped without effect.
package com.twilio.video;

public abstract class VideoTrack {
    boolean enabled;

    VideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addRenderer(VideoView videoRenderer) {
    }

    public void removeRenderer(VideoView videoRenderer) {
    }
}
