// Stand-in for Twilio Video (com.twilio:video-android 5.x): its internal logger, writing to logcat.
package com.twilio.video;

import android.util.Log;

public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
