/*
 * Contract for a consumer of CameraX image proxies and processing inputs, with a start call.
 */
package com.bribetra.dot.capture;

import androidx.camera.core.SettableImageProxy;

import com.bribetra.dot.common.ProcessingInput;

public interface FrameListener {
    void onImage(SettableImageProxy image);

    void process(ProcessingInput input);

    void start();
}
