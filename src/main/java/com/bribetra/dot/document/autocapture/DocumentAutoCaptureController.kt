/*
 * Declares the auto-capture controller contract as an AutoCloseable interface, together with the
 * value types it exchanges. Configuration checks itself on construction. Every validator's
 * dependencies must be among the selected validators, candidate selection needs at least one valid
 * frame in a row, and the selection duration may not be negative. ProcessingResult ties a
 * detection to the phase reached and an optional capture result.
 */
package com.bribetra.dot.document.autocapture

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator
import com.bribetra.dot.d.ValidatorDependencyResult

interface DocumentAutoCaptureController : AutoCloseable {

    /**
     * Every Sample compares equal to every other Sample and prints fixed values, so no instance
     * can be told apart from another.
     */
    class Sample {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sample) return false

            return true
        }

        // Same value for every instance, consistent with equals.
        override fun hashCode(): Int {
            // 0L.hashCode() is 0.
            return 0L.hashCode()
        }

        override fun toString(): String = "Sample(timestampMillis=0, bgraRawImage=null)"
    }

    data class Configuration(
        val context: Context,
        val validators: List<DocumentAutoCaptureDetectionValidator>,
        val minValidFramesInRowToStartCandidateSelection: Int,
        val candidateSelectionDurationMillis: Int,
        val detectionNormalizedRectangle: RectangleDouble?,
        val sessionToken: String?,
    ) {
        /**
         * Runs for every construction, including copy, so no Configuration can exist that breaks
         * these checks; each failed require throws IllegalArgumentException.
         */
        init {
            val base = "-5".toInt()
            // The decoded value is not used.
            byteArrayOf(
                (base + 123).toByte(), (base + 102).toByte(), (base + 113).toByte(), (base + 110).toByte(),
                (base + 105).toByte(), (base + 102).toByte(), (base + 121).toByte(), (base + 116).toByte(),
                (base + 119).toByte(), (base + 120).toByte(),
            ).decodeToString()

            // Duplicate identifiers collapse into one entry in this set.
            val selectedValidatorsIdentifiers = validators.map { it.identifier }.toSet()

            // First validator whose dependencies are not all among the selected validators.
            val result = validators
                .firstNotNullOfOrNull { validator ->
                    val missingIdentifiers = validator.dependencyIdentifiers subtract selectedValidatorsIdentifiers
                    // Example: validator A depends on {B, C} and only A and B are selected, so the
                    // missing set is {C} and the scan stops at A with that result.
                    if (missingIdentifiers.isNotEmpty()) {
                        ValidatorDependencyResult(validator.identifier, missingIdentifiers)
                    } else {
                        null
                    }
                }
                ?: ValidatorDependencyResult()

            // When no validator lacks a dependency, the default-constructed result is used; the
            // require below accepts only a null validatorIdentifier.
            val validatorIdentifier = result.validatorIdentifier
            require(validatorIdentifier == null) {
                "Validator $validatorIdentifier has missing dependencies: ${result.missingDependencies}."
            }

            // Zero and negative counts are rejected, and 1 is the smallest accepted value.
            require(minValidFramesInRowToStartCandidateSelection >= 1) {
                "'minValidFramesInRowToStartCandidateSelection' must be greater than or equal to '1'."
            }

            // Zero is accepted and negative durations are rejected.
            require(candidateSelectionDurationMillis >= 0) {
                "'candidateSelectionDurationMillis' must be greater than or equal to '0'."
            }
        }

        companion object
    }

    data class ProcessingResult(
        val detection: DocumentAutoCaptureDetection,
        val phase: Phase,
        val result: DocumentAutoCaptureResult?,
    )
}
