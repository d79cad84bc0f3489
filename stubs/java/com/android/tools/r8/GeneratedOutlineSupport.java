// Stand-in for R8's com.android.tools.r8.GeneratedOutlineSupport (an outline class R8 synthesizes; no artifact).
// outline21 is the shared head of Twilio Video's room events, as the participant events write it out in full:
// check that the event runs on the room's handler thread, then log the event.
package com.android.tools.r8;

import com.twilio.video.Room;
import com.twilio.video.ThreadChecker;

public final class GeneratedOutlineSupport {
    public static void outline21(Room room, String message) {
        ThreadChecker.checkIsValidThread(room.handler);
        Room.logger.d(message);
    }
}
