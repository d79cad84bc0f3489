// Stand-in for Twilio Video (com.twilio:video-android 5.x): the stats callback.
package com.twilio.video;

import java.util.List;

public interface StatsListener {
    void onStats(List<?> statsReports);
}
