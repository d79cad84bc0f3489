// Stand-in for Twilio Video (com.twilio:video-android 5.x): a published local video track (a type only).
package com.twilio.video;

public class LocalVideoTrackPublication {
}
