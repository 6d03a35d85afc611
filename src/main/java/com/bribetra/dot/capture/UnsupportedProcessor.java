/*
 * ResultProcessor whose two operations both throw IllegalStateException with a message built at
 * run time. No call through it completes normally, so any caller that may receive this processor
 * must expect the exception.
 */
package com.bribetra.dot.capture;

import kotlin.text.StringsKt;

public final class UnsupportedProcessor<IMAGE, DETECTION, RESULT> implements ResultProcessor<IMAGE, DETECTION, RESULT> {
    @Override
    public PipelineStage.Result createResult(PipelineStage.Request request) {
        int parseInt = Integer.parseInt("68");
        StringsKt.q(new byte[]{(byte) (parseInt + 47), (byte) (parseInt + 29), (byte) (parseInt + 41),
                (byte) (parseInt + 44), (byte) (parseInt + 40), (byte) (parseInt + 33)});
        int parseInt1 = Integer.parseInt("20");
        byte b = (byte) (parseInt1 + 84);
        byte b1 = (byte) (parseInt1 + 81);
        byte b2 = (byte) (parseInt1 + 12);
        byte b3 = (byte) (parseInt1 + 94);
        byte b4 = (byte) (parseInt1 + 95);
        byte b5 = (byte) (parseInt1 + 85);
        byte b6 = (byte) (parseInt1 + 77);
        byte b7 = (byte) (parseInt1 + 80);
        String s1 = StringsKt.q(new byte[]{(byte) (parseInt1 + 64), b, b1, b2, (byte) (parseInt1 + 92), b3,
                (byte) (parseInt1 + 91), (byte) (parseInt1 + 79), b1, b4, b4, b2, b5, b4, b2, b6,
                (byte) (parseInt1 + 88), b3, b1, b6, b7, (byte) (parseInt1 + 101), b2, (byte) (parseInt1 + 82), b5,
                (byte) (parseInt1 + 90), b5, b4, b, b1, b7, (byte) (parseInt1 + 26)});
        throw new IllegalStateException(s1);
    }

    @Override
    public void fail() {
        int parseInt = Integer.parseInt("-86");
        byte b = (byte) (parseInt + 190);
        byte b1 = (byte) (parseInt + 187);
        byte b2 = (byte) (parseInt + 118);
        byte b3 = (byte) (parseInt + 200);
        byte b4 = (byte) (parseInt + 201);
        byte b5 = (byte) (parseInt + 191);
        byte b6 = (byte) (parseInt + 183);
        byte b7 = (byte) (parseInt + 186);
        String s = StringsKt.q(new byte[]{(byte) (parseInt + 170), b, b1, b2, (byte) (parseInt + 198), b3,
                (byte) (parseInt + 197), (byte) (parseInt + 185), b1, b4, b4, b2, b5, b4, b2, b6,
                (byte) (parseInt + 194), b3, b1, b6, b7, (byte) (parseInt + 207), b2, (byte) (parseInt + 188), b5,
                (byte) (parseInt + 196), b5, b4, b, b1, b7, (byte) (parseInt + 132)});
        throw new IllegalStateException(s);
    }
}
