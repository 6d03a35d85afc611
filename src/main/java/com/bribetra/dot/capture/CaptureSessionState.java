/*
 * Per-session record that ties a Feed to the SinkCallback passed with it, plus two mutable slots.
 * feed and callback are fixed by the constructor. lastTimestamp and pending are public, start as
 * null, and can only be written from outside, since nothing in the class assigns them.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.internal.Feed;
import com.bribetra.dot.internal.SinkCallback;

import kotlin.text.StringsKt;

public final class CaptureSessionState implements CaptureSessionMarker {
    public final Feed feed;
    /**
     * Starts as null and is never set by this class, so readers must handle null until other code
     * stores a timestamp.
     */
    public Long lastTimestamp;
    /**
     * Also null until assigned from outside; it holds a SessionPhase.Entry rather than a bare
     * phase value.
     */
    public SessionPhase.Entry pending;
    public final SinkCallback callback;

    public CaptureSessionState(Feed feed, SinkCallback sinkCallback) {
        int parseInt = Integer.parseInt("93");
        byte b2 = (byte) (parseInt + 6);
        byte b3 = (byte) (parseInt + 18);
        byte b4 = (byte) (parseInt + 16);
        byte b5 = (byte) (parseInt + 23);
        byte b6 = (byte) (parseInt + 12);
        byte b7 = (byte) (parseInt + 22);
        byte b8 = (byte) (parseInt + 8);
        byte b9 = (byte) (parseInt + 21);
        StringsKt.q(new byte[]{b2, b3, b4, b4, b3, (byte) (parseInt + 17), (byte) (parseInt - 10), b5,
                (byte) (parseInt + 4), b5, b6, b7, b5, b6, b2, b7, (byte) (parseInt - 11), b8, b2, b3, b9,
                (byte) (parseInt + 7), b8, b9});
        int parseInt1 = Integer.parseInt("27");
        byte b10 = (byte) (parseInt1 + 87);
        byte b11 = (byte) (parseInt1 + 70);
        StringsKt.q(new byte[]{(byte) (parseInt1 + 73), (byte) (parseInt1 + 90), b10, b11, (byte) (parseInt1 + 89),
                (byte) (parseInt1 + 78), (byte) (parseInt1 + 84), (byte) (parseInt1 + 83), (byte) (parseInt1 + 57), b10,
                b11, (byte) (parseInt1 + 72), (byte) (parseInt1 + 80), (byte) (parseInt1 + 74), b10});
        // Neither argument is checked, so a null feed or callback is stored as it is.
        this.feed = feed;
        this.callback = sinkCallback;
    }
}
