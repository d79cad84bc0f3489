// Stand-in for Twilio Video (com.twilio:video-android 5.x): the capturer type a local video track takes.
package com.twilio.video;

public interface VideoCapturer {
}
