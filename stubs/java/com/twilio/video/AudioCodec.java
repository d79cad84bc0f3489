// Stand-in for Twilio Video (com.twilio:video-android 5.x): the preferred audio codec type.
package com.twilio.video;

public abstract class AudioCodec {
}
