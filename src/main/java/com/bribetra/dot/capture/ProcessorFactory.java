/*
 * Builds a TrackingSink from the global SDK context. It pairs the context's detector service, read
 * through getValue and cast, with a DetectionResultMapper over a new ProcessorBridge. Every call
 * creates a new mapper and bridge.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.core.DotSdk;
import com.bribetra.dot.internal.DetectorService;
import com.bribetra.dot.internal.ProcessorBridge;
import com.bribetra.dot.internal.SdkContext;

public final class ProcessorFactory {
    public static TrackingSink create() {
        SdkContext context = DotSdk.getContext();
        DetectorService detectorService = (DetectorService) context.detectorService.getValue();
        return new TrackingSink(detectorService, new DetectionResultMapper(new ProcessorBridge(context)));
    }
}
