/*
 * Contract that builds a FrameProcessor from a single ProcessingInput.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.common.ProcessingInput;

public interface FrameProcessorFactory {
    FrameProcessor createProcessor(ProcessingInput input);
}
