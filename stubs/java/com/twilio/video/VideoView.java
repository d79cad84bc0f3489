// Stand-in for Twilio Video (com.twilio:video-android 5.x): the view a video track renders into.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {
    private boolean mirror;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        // Only stored here; Twilio's VideoView also mirrors the drawn frames.
        this.mirror = mirror;
    }
}
