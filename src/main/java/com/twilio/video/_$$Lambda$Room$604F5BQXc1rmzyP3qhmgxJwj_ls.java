/*
 * Runnable that answers a stats request with an empty result: it casts the pair's second element
 * to StatsListener and calls onStats with a new ArrayList.
 */
package com.twilio.video;

import android.util.Pair;

import java.util.ArrayList;

public final class _$$Lambda$Room$604F5BQXc1rmzyP3qhmgxJwj_ls implements Runnable {
    public final Pair f$0;

    public _$$Lambda$Room$604F5BQXc1rmzyP3qhmgxJwj_ls(Pair pair) {
        this.f$0 = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((StatsListener) this.f$0.second).onStats(new ArrayList<>());
    }
}
