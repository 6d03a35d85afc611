/*
 * Holds the default quality thresholds, built once on first access to the object after each
 * default number is passed to RangeValidator.validate with the interval 0 to 1.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.common.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble

object QualityAttributeThresholdPresets {

    val defaults: QualityAttributeThresholds

    init {
        // Each default value is checked against its allowed range.
        RangeValidator.validate(0.9, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(0.43, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(0.65, IntervalDouble(0.0, 1.0))
        IntervalDouble(0.25, 0.9)
        RangeValidator.validate(0.25, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(0.9, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(0.008, IntervalDouble(0.0, 1.0))
        // Only the brightness interval 0.25 to 0.9 is passed; the other thresholds come from
        // constants inside QualityAttributeThresholds.
        defaults = QualityAttributeThresholds(IntervalDouble(0.25, 0.9))
    }

}
