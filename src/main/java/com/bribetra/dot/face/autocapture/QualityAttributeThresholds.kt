/*
 * Holds a set of threshold values: a required device pitch angle and size interval, plus optional
 * angle, brightness, contrast and score limits that default to null. The init block passes every
 * supplied value, and three fixed companion constants, to the h1, z0, k8 and i8 calls, so
 * construction completes only after all of them return. equals, hashCode and toString all work
 * from the same fields. hashCode and toString also carry the constants and three entries that are
 * always null and have no property.
 */
package com.bribetra.dot.face.autocapture

import com.bribetra.dot.c.h1
import com.bribetra.dot.c.z0
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.IntervalFloat
import com.bribetra.dot.detection.i8
import com.bribetra.dot.detection.k8
import java.io.Serializable

class QualityAttributeThresholds(
    val maxDevicePitchAngle: Float,
    val sizeInterval: IntervalDouble,
    val pitchAngleInterval: IntervalFloat? = null,
    val yawAngleInterval: IntervalFloat? = null,
    val brightnessInterval: IntervalDouble? = null,
    val contrastInterval: IntervalDouble? = null,
    val minUniqueIntensityLevels: Double? = null,
    val minBackgroundUniformity: Double? = null,
    val minMouthStatusScore: Double? = null,
    val minEyesStatusScore: Double? = null
) : Serializable {

    /**
     * Checks follow the property order, with the fixed minimum confidence first and sharpness
     * between the angle and brightness checks. A null optional is skipped, so it never reaches any
     * call.
     */
    init {
        z0.a(DEFAULT_MIN_CONFIDENCE, IntervalDouble(0.0, 1.0))
        // Device pitch is checked against [0, 90], while the pitch and yaw interval values below
        // use [-90, 90]. For example, 30f and 20f from the presets both fall in [0, 90].
        h1.a(maxDevicePitchAngle, IntervalFloat(0f, 90f))
        // The size interval's w and x go to two separate calls, k8.a and i8.a, with no interval
        // argument, unlike every other field here.
        k8.a(sizeInterval.w)
        i8.a(sizeInterval.x)
        pitchAngleInterval?.let {
            h1.a(it.w, IntervalFloat(-90f, 90f))
            h1.a(it.x, IntervalFloat(-90f, 90f))
        }
        yawAngleInterval?.let {
            h1.a(it.w, IntervalFloat(-90f, 90f))
            h1.a(it.x, IntervalFloat(-90f, 90f))
        }
        z0.a(DEFAULT_MIN_SHARPNESS, IntervalDouble(0.0, 1.0))
        brightnessInterval?.let {
            z0.a(it.w, IntervalDouble(0.0, 1.0))
            z0.a(it.x, IntervalDouble(0.0, 1.0))
        }
        contrastInterval?.let {
            z0.a(it.w, IntervalDouble(0.0, 1.0))
            z0.a(it.x, IntervalDouble(0.0, 1.0))
        }
        minUniqueIntensityLevels?.let { z0.a(it, IntervalDouble(0.0, 1.0)) }
        minBackgroundUniformity?.let { z0.a(it, IntervalDouble(0.0, 1.0)) }
        minMouthStatusScore?.let { z0.a(it, IntervalDouble(0.0, 1.0)) }
        minEyesStatusScore?.let { z0.a(it, IntervalDouble(0.0, 1.0)) }
        z0.a(DEFAULT_EDGE_DISTANCE_RATIO, IntervalDouble(0.0, 1.0))
    }

    /**
     * Float compareTo treats NaN as equal to NaN and tells 0.0f from -0.0f, in line with
     * Float.hashCode. The companion constants are left out because every instance shares them.
     * Intervals and boxed Doubles compare with ==, so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is QualityAttributeThresholds
            && maxDevicePitchAngle.compareTo(other.maxDevicePitchAngle) == 0
            && sizeInterval == other.sizeInterval
            && pitchAngleInterval == other.pitchAngleInterval
            && yawAngleInterval == other.yawAngleInterval
            && brightnessInterval == other.brightnessInterval
            && contrastInterval == other.contrastInterval
            && minUniqueIntensityLevels == other.minUniqueIntensityLevels
            && minBackgroundUniformity == other.minBackgroundUniformity
            && minMouthStatusScore == other.minMouthStatusScore
            && minEyesStatusScore == other.minEyesStatusScore
    }

    /**
     * Folds sixteen entries with the factor 31 in the same order toString lists them. The shared
     * constants shift every hash equally but never tell two instances apart. Reordering the steps
     * changes the hash of every instance.
     */
    override fun hashCode(): Int {
        var result = DEFAULT_MIN_CONFIDENCE.hashCode()
        result = 31 * result + maxDevicePitchAngle.hashCode()
        result = 31 * result + sizeInterval.hashCode()
        result = 31 * result + (pitchAngleInterval?.hashCode() ?: 0)
        result = 31 * result + (yawAngleInterval?.hashCode() ?: 0)
        result = 31 * result + DEFAULT_MIN_SHARPNESS.hashCode()
        result = 31 * result + (brightnessInterval?.hashCode() ?: 0)
        result = 31 * result + (contrastInterval?.hashCode() ?: 0)
        result = 31 * result + (minUniqueIntensityLevels?.hashCode() ?: 0)
        result = 31 * result + (minBackgroundUniformity?.hashCode() ?: 0)
        // maxGlassesPresenceScore and maxMaskPresenceScore are always null
        result = 31 * result
        result = 31 * result
        result = 31 * result + (minMouthStatusScore?.hashCode() ?: 0)
        result = 31 * result + (minEyesStatusScore?.hashCode() ?: 0)
        // maxShadow is always null
        result = 31 * result
        result = 31 * result + DEFAULT_EDGE_DISTANCE_RATIO.hashCode()
        return result
    }

    /**
     * Lists 16 entries: the ten properties, the three constants and three literal nulls, in the
     * order hashCode folds them.
     */
    override fun toString(): String {
        return "QualityAttributeThresholds(minConfidence=$DEFAULT_MIN_CONFIDENCE, maxDevicePitchAngle=$maxDevicePitchAngle" +
            ", sizeInterval=$sizeInterval, pitchAngleInterval=$pitchAngleInterval, yawAngleInterval=$yawAngleInterval" +
            ", minSharpness=$DEFAULT_MIN_SHARPNESS, brightnessInterval=$brightnessInterval, contrastInterval=$contrastInterval" +
            ", minUniqueIntensityLevels=$minUniqueIntensityLevels, minBackgroundUniformity=$minBackgroundUniformity" +
            ", maxGlassesPresenceScore=null, maxMaskPresenceScore=null, minMouthStatusScore=$minMouthStatusScore" +
            ", minEyesStatusScore=$minEyesStatusScore, maxShadow=null, minEdgeDistanceToImageShorterSideRatioThreshold=" +
            "$DEFAULT_EDGE_DISTANCE_RATIO)"
    }

    @Deprecated(
        "Binary compatibility - there is not enough data to assess all the implications this class can have on the validation\n" +
            "                      - there is currently no direct usage of this constructor anywhere in the codebase"
    )
    /**
     * Holds no state, and each method returns Unit, so calls cannot be chained. The presets use
     * these methods only to repeat calls that init also makes.
     */
    class Builder {
        /**
         * The argument is nullable but unwrapped with !!, so null throws NullPointerException
         * before h1.a runs. A non-null value meets the same [0, 90] call as in init.
         */
        fun maxDevicePitchAngle(maxDevicePitchAngle: Float?) {
            h1.a(maxDevicePitchAngle!!, IntervalFloat(0f, 90f))
        }

        /** Validates the fixed minimum confidence. */
        fun minConfidence() {
            z0.a(DEFAULT_MIN_CONFIDENCE, IntervalDouble(0.0, 1.0))
        }

        /** Validates the fixed minimum sharpness. */
        fun minSharpness() {
            z0.a(DEFAULT_MIN_SHARPNESS, IntervalDouble(0.0, 1.0))
        }
    }

    /**
     * These values are fixed for every instance and cannot be set through the constructor or the
     * Builder. init, hashCode and toString read them directly.
     */
    companion object {
        private const val DEFAULT_MIN_CONFIDENCE = 0.15
        private const val DEFAULT_MIN_SHARPNESS = 0.2832
        private const val DEFAULT_EDGE_DISTANCE_RATIO = 0.05
    }
}
