/*
 * Runnable that passes the owning room and a label to GeneratedOutlineSupport.outline21, then
 * tells the room's listener that recording started; no room state changes.
 */
package com.twilio.video;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$Room$1$4DuxAar59jbLyNAbZkwub3u_3P0 implements Runnable {
    public final Room$1 f$0;
    public final Room f$1;

    public _$$Lambda$Room$1$4DuxAar59jbLyNAbZkwub3u_3P0(Room$1 roomListener, Room room) {
        this.f$0 = roomListener;
        this.f$1 = room;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GeneratedOutlineSupport.outline21(this.f$0.this$0, "onRecordingStarted()");
        this.f$0.this$0.listener.onRecordingStarted(this.f$1);
    }
}
