/*
 * Screen controller for a processing UI that can be reset and given attribute flags.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.common.ScreenController;

public interface ProcessingUiController<PROCESSING_UI_STATE> extends ScreenController {
    void reset();

    void setState(DetectionState.AttributeFlags attributeFlags);
}
