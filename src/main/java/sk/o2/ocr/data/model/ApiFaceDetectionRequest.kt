/*
 * Request model with one image string field, serialized by kotlinx.serialization under the key
 * imageData.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiFaceDetectionRequest(
    val imageData: String
)
