/*
 * Creates three fixed QualityAttributeThresholds sets once, when the object is first initialised;
 * if any call in these run blocks throws, initialising the object fails. Each block constructs the
 * object, which runs its init checks, and then passes the same literal values again, field by
 * field, to the Builder methods and to the k8, i8, h1 and z0 calls. Because every number is
 * written twice, a changed value must be edited in both the constructor call and the matching call
 * below it. Only defaultThresholds is public, and @JvmField exposes it to Java as a static field.
 */
package com.bribetra.dot.face.autocapture

import com.bribetra.dot.c.h1
import com.bribetra.dot.c.z0
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.IntervalFloat
import com.bribetra.dot.detection.i8
import com.bribetra.dot.detection.k8

object QualityAttributeThresholdPresets {

    /**
     * Sets all ten constructor fields: yaw within [-4, 4], a lopsided pitch window [-6, 2], and
     * all four scalar minimums. Its maxDevicePitchAngle is 20f, not the 30f of the other two
     * presets.
     */
    private val baseThresholds: QualityAttributeThresholds = run {
        val maxDevicePitchAngle = 20f
        val thresholds = QualityAttributeThresholds(
            maxDevicePitchAngle = maxDevicePitchAngle,
            sizeInterval = IntervalDouble(0.16, 0.20),
            yawAngleInterval = IntervalFloat(-4f, 4f),
            pitchAngleInterval = IntervalFloat(-6f, 2f),
            brightnessInterval = IntervalDouble(0.25, 0.75),
            contrastInterval = IntervalDouble(0.25, 0.75),
            minUniqueIntensityLevels = 0.5,
            minBackgroundUniformity = 0.505,
            minMouthStatusScore = 0.5,
            minEyesStatusScore = 0.475
        )
        // Repeat the builder's validation of every configured value
        val builderInstance = QualityAttributeThresholds.Builder()
        // Both parameterless Builder calls only pass fixed companion constants on. The
        // constructor's init has already made these same calls.
        builderInstance.minConfidence()
        builderInstance.maxDevicePitchAngle(maxDevicePitchAngle)
        IntervalDouble(0.16, 0.20).also {
            k8.a(it.w)
            i8.a(it.x)
        }
        IntervalFloat(-4f, 4f).also {
            h1.a(it.w, IntervalFloat(-90f, 90f))
            h1.a(it.x, IntervalFloat(-90f, 90f))
        }
        IntervalFloat(-6f, 2f).also {
            h1.a(it.w, IntervalFloat(-90f, 90f))
            h1.a(it.x, IntervalFloat(-90f, 90f))
        }
        builderInstance.minSharpness()
        IntervalDouble(0.25, 0.75).also {
            z0.a(it.w, IntervalDouble(0.0, 1.0))
            z0.a(it.x, IntervalDouble(0.0, 1.0))
        }
        IntervalDouble(0.25, 0.75).also {
            z0.a(it.w, IntervalDouble(0.0, 1.0))
            z0.a(it.x, IntervalDouble(0.0, 1.0))
        }
        // These four calls follow the order of minUniqueIntensityLevels, minBackgroundUniformity,
        // minMouthStatusScore and minEyesStatusScore above.
        z0.a(0.5, IntervalDouble(0.0, 1.0))
        z0.a(0.505, IntervalDouble(0.0, 1.0))
        z0.a(0.5, IntervalDouble(0.0, 1.0))
        z0.a(0.475, IntervalDouble(0.0, 1.0))
        thresholds
    }

    /** Default thresholds: maximum device pitch angle 30 degrees and size interval [0.16, 0.20]; no other optional attribute is set. */
    @JvmField
    val defaultThresholds: QualityAttributeThresholds = run {
        // Only the two required fields are set, so every nullable interval and score stays null
        // and init skips their checks.
        val maxDevicePitchAngle = 30f
        val thresholds = QualityAttributeThresholds(
            maxDevicePitchAngle = maxDevicePitchAngle,
            sizeInterval = IntervalDouble(0.16, 0.20)
        )
        val builderInstance = QualityAttributeThresholds.Builder()
        builderInstance.minConfidence()
        builderInstance.maxDevicePitchAngle(maxDevicePitchAngle)
        IntervalDouble(0.16, 0.20).also {
            k8.a(it.w)
            i8.a(it.x)
        }
        builderInstance.minSharpness()
        thresholds
    }

    /**
     * Wider yaw and pitch windows than baseThresholds, brightness starting at 0.11 and contrast up
     * to 0.80. It sets only one scalar minimum, so the background, mouth and eyes scores stay
     * null.
     */
    private val strictThresholds: QualityAttributeThresholds = run {
        val maxDevicePitchAngle = 30f
        val thresholds = QualityAttributeThresholds(
            maxDevicePitchAngle = maxDevicePitchAngle,
            sizeInterval = IntervalDouble(0.16, 0.20),
            yawAngleInterval = IntervalFloat(-20f, 20f),
            pitchAngleInterval = IntervalFloat(-15f, 15f),
            brightnessInterval = IntervalDouble(0.11, 0.75),
            contrastInterval = IntervalDouble(0.25, 0.80),
            minUniqueIntensityLevels = 0.525
        )
        val builderInstance = QualityAttributeThresholds.Builder()
        builderInstance.minConfidence()
        builderInstance.maxDevicePitchAngle(maxDevicePitchAngle)
        IntervalDouble(0.16, 0.20).also {
            k8.a(it.w)
            i8.a(it.x)
        }
        IntervalFloat(-20f, 20f).also {
            h1.a(it.w, IntervalFloat(-90f, 90f))
            h1.a(it.x, IntervalFloat(-90f, 90f))
        }
        IntervalFloat(-15f, 15f).also {
            h1.a(it.w, IntervalFloat(-90f, 90f))
            h1.a(it.x, IntervalFloat(-90f, 90f))
        }
        builderInstance.minSharpness()
        IntervalDouble(0.11, 0.75).also {
            z0.a(it.w, IntervalDouble(0.0, 1.0))
            z0.a(it.x, IntervalDouble(0.0, 1.0))
        }
        IntervalDouble(0.25, 0.80).also {
            z0.a(it.w, IntervalDouble(0.0, 1.0))
            z0.a(it.x, IntervalDouble(0.0, 1.0))
        }
        // A single scalar call, matching minUniqueIntensityLevels = 0.525, the only minimum this
        // preset configures.
        z0.a(0.525, IntervalDouble(0.0, 1.0))
        thresholds
    }
}
