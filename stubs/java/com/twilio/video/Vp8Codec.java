// Stand-in for Twilio Video (com.twilio:video-android 5.x): the VP8 video codec.
package com.twilio.video;

public class Vp8Codec extends VideoCodec {
}
