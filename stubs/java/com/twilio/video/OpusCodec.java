// Stand-in for Twilio Video (com.twilio:video-android 5.x): the Opus audio codec.
package com.twilio.video;

public class OpusCodec extends AudioCodec {
}
