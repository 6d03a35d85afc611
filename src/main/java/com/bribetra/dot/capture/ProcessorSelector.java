/*
 * Chooses the frame analyzer from the SDK context's status on every call. When StatusCheck reports
 * ready, it returns a NativeFrameAnalyzer over an adapter built from the processor service and
 * configuration. Otherwise it returns a FallbackFrameAnalyzer.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.core.DotSdk;
import com.bribetra.dot.internal.ProcessorService;
import com.bribetra.dot.internal.SdkContext;
import com.bribetra.dot.internal.ServiceAdapters;
import com.bribetra.dot.internal.StatusCheck;

public final class ProcessorSelector {
    public static FrameAnalyzer select() {
        SdkContext context = DotSdk.getContext();
        return StatusCheck.isReady(context.status) ? new NativeFrameAnalyzer(ServiceAdapters.create((ProcessorService) context.processorService.getValue(), context.configuration)) : new FallbackFrameAnalyzer();
    }
}
