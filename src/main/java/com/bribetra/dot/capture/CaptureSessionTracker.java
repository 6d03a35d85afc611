/*
 * Session record for tracked capture: a Feed and its SinkCallback, fixed at construction, plus two
 * public mutable slots. Nothing in the class reads or writes lastTimestamp or pending after
 * construction, so both stay null until code outside this class assigns them.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.internal.Feed;
import com.bribetra.dot.internal.SinkCallback;

import kotlin.text.StringsKt;

public final class CaptureSessionTracker implements TrackedSession {
    public final Feed feed;
    /**
     * Null until assigned from outside, so readers must treat null as "no timestamp yet".
     */
    public Long lastTimestamp;
    /**
     * Holds a TrackerSessionPhase.Entry rather than a SessionPhase.Entry, which keeps tracker
     * sessions apart from CaptureSessionState.
     */
    public TrackerSessionPhase.Entry pending;
    public final SinkCallback callback;

    public CaptureSessionTracker(Feed feed, SinkCallback sinkCallback) {
        int parseInt = Integer.parseInt("49");
        byte b2 = (byte) (parseInt + 50);
        byte b3 = (byte) (parseInt + 62);
        byte b4 = (byte) (parseInt + 60);
        byte b5 = (byte) (parseInt + 67);
        byte b6 = (byte) (parseInt + 56);
        byte b7 = (byte) (parseInt + 66);
        byte b8 = (byte) (parseInt + 52);
        byte b9 = (byte) (parseInt + 65);
        StringsKt.q(new byte[]{b2, b3, b4, b4, b3, (byte) (parseInt + 61), (byte) (parseInt + 34), b5,
                (byte) (parseInt + 48), b5, b6, b7, b5, b6, b2, b7, (byte) (parseInt + 33), b8, b2, b3, b9,
                (byte) (parseInt + 51), b8, b9});
        int parseInt1 = Integer.parseInt("-18");
        byte b10 = (byte) (parseInt1 + 132);
        byte b11 = (byte) (parseInt1 + 115);
        StringsKt.q(new byte[]{(byte) (parseInt1 + 118), (byte) (parseInt1 + 135), b10, b11, (byte) (parseInt1 + 134),
                (byte) (parseInt1 + 123), (byte) (parseInt1 + 129), (byte) (parseInt1 + 128), (byte) (parseInt1 + 102),
                b10, b11, (byte) (parseInt1 + 117), (byte) (parseInt1 + 125), (byte) (parseInt1 + 119), b10});
        // Both arguments are stored without a null check.
        this.feed = feed;
        this.callback = sinkCallback;
    }
}
