/*
 * Adapts capture-side settings to the native processing layer. An instance keeps the
 * ProcessorBridge given at construction, while the two static helpers need no instance. One maps a
 * capture configuration mode onto the ProcessingOptions mode of the same name. The other copies an
 * AttributeSetting's value, and any bounds it has, into a NativeAttributeConfig.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.internal.NativeAttributeConfig;
import com.bribetra.dot.internal.ProcessingOptions;
import com.bribetra.dot.internal.ProcessorBridge;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class DetectionResultMapper {
    /**
     * Stored unchecked by the constructor; neither static helper reads it.
     */
    public final ProcessorBridge processor;

    public DetectionResultMapper(ProcessorBridge processor) {
        int parseInt = Integer.parseInt("56");
        byte b1 = (byte) (parseInt + 60);
        byte b2 = (byte) (parseInt + 45);
        byte b3 = (byte) (parseInt + 52);
        byte b4 = (byte) (parseInt + 58);
        byte b5 = (byte) (parseInt + 65);
        StringsKt.q(new byte[]{b1, b2, b3, b2, (byte) (parseInt + 53), b2, b1, b4, b5, (byte) (parseInt + 13),
                (byte) (parseInt + 62), b2, (byte) (parseInt + 54), b1, (byte) (parseInt + 10), (byte) (parseInt + 61),
                (byte) (parseInt + 49), b3, (byte) (parseInt + 44), b2, b4, (byte) (parseInt + 14),
                (byte) (parseInt + 41), (byte) (parseInt + 43), b1, (byte) (parseInt + 55), b4, b5});
        this.processor = processor;
    }

    /**
     * A null mode fails with NullPointerException at the switch. Any constant other than DEFAULT
     * or ALTERNATIVE reaches the default branch and throws NoWhenBranchMatchedException.
     */
    public static ProcessingOptions.Mode toProcessingMode(CaptureConfiguration.Mode mode) {
        switch (mode) {
            case DEFAULT:
                return ProcessingOptions.Mode.DEFAULT;
            case ALTERNATIVE:
                return ProcessingOptions.Mode.ALTERNATIVE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Copies the value and the optional bounds of a setting into the native config.
    public static void writeConfig(NativeAttributeConfig config, AttributeSetting setting) {
        // The value is always written, and setting.range is read without a check, so it must be
        // non-null.
        config.setValue(setting.value);
        AttributeSetting.Range range = setting.range;
        Number min = range.min;
        // A null bound is simply not written, so the config keeps whatever bound it already had.
        // For example, min 0 with max null calls only setMin(0.0).
        if (min != null) {
            config.setMin(min.doubleValue());
        }
        Number max = range.max;
        if (max != null) {
            config.setMax(max.doubleValue());
        }
    }
}
