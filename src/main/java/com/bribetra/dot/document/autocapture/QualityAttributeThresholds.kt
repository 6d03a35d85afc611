/*
 * Holds the quality thresholds for document auto-capture, of which callers supply only the
 * brightness interval. The confidence, size, sharpness and hotspot limits are private getters that
 * return constants. Construction checks all six values against 0 to 1 through
 * RangeValidator.validate, and equality, hashing and toString cover all six. Instances can
 * therefore differ only in their brightness interval.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.common.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import java.io.Serializable

class QualityAttributeThresholds(
    val brightnessInterval: IntervalDouble,
) : Serializable {

    @Deprecated(message = "This builder is deprecated.")
    class Builder

    /**
     * These four limits are the same for every instance and, being private, cannot be read or set
     * from outside.
     */
    private val minConfidence: Double get() = 0.9
    private val minSize: Double get() = 0.43
    private val minSharpness: Double get() = 0.65
    private val maxHotspotsScore: Double get() = 0.008

    /**
     * Each end of brightnessInterval is checked against 0 to 1 on its own; nothing here compares
     * min with max.
     */
    init {
        RangeValidator.validate(minConfidence, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(minSize, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(minSharpness, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(brightnessInterval.min, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(brightnessInterval.max, IntervalDouble(0.0, 1.0))
        RangeValidator.validate(maxHotspotsScore, IntervalDouble(0.0, 1.0))
    }

    /**
     * The constant getters always match between instances, so the result depends on
     * brightnessInterval alone.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is QualityAttributeThresholds -> false
        minConfidence != other.minConfidence -> false
        minSize != other.minSize -> false
        minSharpness != other.minSharpness -> false
        brightnessInterval != other.brightnessInterval -> false
        maxHotspotsScore != other.maxHotspotsScore -> false
        else -> true
    }

    /**
     * Uses the same field order as equals with the 31 multiplier, so equal thresholds produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = minConfidence.hashCode()
        result = 31 * result + minSize.hashCode()
        result = 31 * result + minSharpness.hashCode()
        result = 31 * result + brightnessInterval.hashCode()
        result = 31 * result + maxHotspotsScore.hashCode()
        return result
    }

    override fun toString(): String {
        return "QualityAttributeThresholds(" +
                "minConfidence=$minConfidence, " +
                "minSize=$minSize, " +
                "minSharpness=$minSharpness, " +
                "brightnessInterval=$brightnessInterval, " +
                "maxHotspotsScore=$maxHotspotsScore" +
                ")"
    }
}
