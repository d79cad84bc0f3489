// Stand-in for Twilio Video (com.twilio:video-android 5.x): the preferred video codec type.
package com.twilio.video;

public abstract class VideoCodec {
}
