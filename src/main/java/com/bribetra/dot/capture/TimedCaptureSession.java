/*
 * Session record for timed capture: a Feed and its SinkCallback, fixed at construction, plus three
 * public mutable slots. Unlike the other session records, it keeps separate lastFrame and
 * lastResult timestamps. Nothing in the class assigns those timestamps or state, so all three stay
 * null until outside code sets them.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.internal.Feed;
import com.bribetra.dot.internal.SinkCallback;

import kotlin.text.StringsKt;

public final class TimedCaptureSession implements TimedSession {
    public final Feed feed;
    /**
     * Kept apart from lastResult so the time of the latest frame and the time of the latest result
     * can differ.
     */
    public Long lastFrame;
    public Long lastResult;
    /**
     * Holds a TimedSessionPhase.Entry and is null until assigned from outside.
     */
    public TimedSessionPhase.Entry state;
    public final SinkCallback callback;

    public TimedCaptureSession(Feed feed, SinkCallback sinkCallback) {
        int parseInt = Integer.parseInt("-47");
        byte b2 = (byte) (parseInt + 146);
        byte b3 = (byte) (parseInt + 158);
        byte b4 = (byte) (parseInt + 156);
        byte b5 = (byte) (parseInt + 163);
        byte b6 = (byte) (parseInt + 152);
        byte b7 = (byte) (parseInt + 162);
        byte b8 = (byte) (parseInt + 148);
        byte b9 = (byte) (parseInt + 161);
        StringsKt.q(new byte[]{b2, b3, b4, b4, b3, (byte) (parseInt + 157), (byte) (parseInt + 130), b5,
                (byte) (parseInt + 144), b5, b6, b7, b5, b6, b2, b7, (byte) (parseInt + 129), b8, b2, b3, b9,
                (byte) (parseInt + 147), b8, b9});
        int parseInt1 = Integer.parseInt("-119");
        byte b10 = (byte) (parseInt1 + 233);
        byte b11 = (byte) (parseInt1 + 216);
        StringsKt.q(new byte[]{(byte) (parseInt1 + 219), (byte) (parseInt1 + 236), b10, b11, (byte) (parseInt1 + 235),
                (byte) (parseInt1 + 224), (byte) (parseInt1 + 230), (byte) (parseInt1 + 229), (byte) (parseInt1 + 203),
                b10, b11, (byte) (parseInt1 + 218), (byte) (parseInt1 + 226), (byte) (parseInt1 + 220), b10});
        // Both arguments are stored without a null check.
        this.feed = feed;
        this.callback = sinkCallback;
    }
}
