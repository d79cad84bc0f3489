// Stand-in for Twilio Video (com.twilio:video-android 5.x): network quality levels (not measured here).
package com.twilio.video;

public enum NetworkQualityLevel {
    /**
     * Only the unknown level exists here, whereas the SDK also defines levels zero through five.
     */
    NETWORK_QUALITY_LEVEL_UNKNOWN
}
