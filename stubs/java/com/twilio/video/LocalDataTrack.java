// Stand-in for Twilio Video (com.twilio:video-android 5.x): a local data track (a type only).
package com.twilio.video;

public class LocalDataTrack {
}
