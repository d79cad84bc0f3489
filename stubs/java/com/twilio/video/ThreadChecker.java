// Stand-in for Twilio Video (com.twilio:video-android 5.x): its internal check that an event runs on the thread of its handler.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

public final class ThreadChecker {
    public static void checkIsValidThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the thread of " + handler.getLooper());
        }
    }
}
