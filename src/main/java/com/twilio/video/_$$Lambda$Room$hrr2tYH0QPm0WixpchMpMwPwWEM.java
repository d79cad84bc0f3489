/*
 * Runnable that delivers a stats result: it casts the pair's second element to StatsListener and
 * calls onStats with the captured list as it is.
 */
package com.twilio.video;

import android.util.Pair;

import java.util.List;

public final class _$$Lambda$Room$hrr2tYH0QPm0WixpchMpMwPwWEM implements Runnable {
    public final Pair f$0;
    public final List f$1;

    public _$$Lambda$Room$hrr2tYH0QPm0WixpchMpMwPwWEM(Pair pair, List list) {
        this.f$0 = pair;
        this.f$1 = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((StatsListener) this.f$0.second).onStats(this.f$1);
    }
}
