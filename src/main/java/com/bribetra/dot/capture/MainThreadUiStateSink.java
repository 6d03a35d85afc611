/*
 * Holds a wrapped UiStateListener and a Handler on the main looper. publish does no work on the
 * calling thread beyond queuing a runnable on that Handler.
 */
package com.bribetra.dot.capture;

import android.os.Handler;
import android.os.Looper;

import com.bribetra.dot.detection.UiStateUpdate;

import kotlin.text.StringsKt;

// Forwards UI state updates to the main thread.
public final class MainThreadUiStateSink<UI_STATE> implements UiStateListener<UI_STATE> {
    public final UiStateListener<UI_STATE> listener;
    /**
     * Built from Looper.getMainLooper(), so the sink can be constructed on any thread and every
     * posted runnable runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadUiStateSink(UiStateListener<UI_STATE> listener) {
        int parseInt = Integer.parseInt("41");
        byte b = (byte) (parseInt + 64);
        byte b1 = (byte) (parseInt + 75);
        byte b2 = (byte) (parseInt + 60);
        StringsKt.q(new byte[]{(byte) (parseInt + 76), b, (byte) (parseInt + 42), b1, (byte) (parseInt + 56), b1, b2,
                (byte) (parseInt + 35), b, (byte) (parseInt + 74), b1, b2, (byte) (parseInt + 69), b2,
                (byte) (parseInt + 73)});
        this.listener = listener;
    }

    @Override
    public void publish(final UiStateUpdate update) {
        // post queues a runnable built from this sink and the update, then returns at once.
        // Runnables posted to one Handler run in posting order, so updates keep their order.
        this.mainHandler.post(new androidx.camera.core.impl.d_2(25, this, update));
    }
}
