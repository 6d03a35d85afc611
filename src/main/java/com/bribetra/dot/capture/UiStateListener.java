/*
 * Receives UI state updates; MainThreadUiStateSink both implements and wraps this interface.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.detection.UiStateUpdate;

public interface UiStateListener<UI_STATE> {
    void publish(UiStateUpdate update);
}
