// Stand-in for Twilio Video (com.twilio:video-android 5.x): the error passed to listeners.
package com.twilio.video;

public class TwilioException extends Exception {
    private final int code;

    TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
