/*
 * Enriches a detected face by running four independent tasks concurrently and copying their
 * results into it; coroutineScope waits for all of them, and a failure in one cancels the others.
 */
package com.bribetra.dot.detection

import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.face.detection.FaceDetector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun faceDetectionJob(detector: DetectionContext, config: DetectionConfig, query: FaceDetectionQuery,
    face: FaceDetector.Face) = coroutineScope {
    // All four start before any await, so they overlap instead of running in turn.
    val qualityTaskDeferred = async { qualityTask(detector, config, query) }
    val attributesTaskDeferred = async { attributeTask(detector, config, query, face) }
    val rotatedFaceImageTaskDeferred = async { imageTask(query, config, face) }
    val alternateTemplateTaskDeferred = async { templateTask(detector, config, query, face) }

    val faceQuality = qualityTaskDeferred.await()
    val faceAttributes = attributesTaskDeferred.await()
    val faceImage = rotatedFaceImageTaskDeferred.await()
    val faceTemplate = alternateTemplateTaskDeferred.await()

    // The input face is left unchanged; a new copy carries the results.
    face.copy(
        quality = faceQuality,
        attributes = faceAttributes,
        rotatedFaceImage = faceImage,
        template = faceTemplate
    )
}
