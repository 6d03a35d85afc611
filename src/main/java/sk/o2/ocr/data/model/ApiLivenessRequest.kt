/*
 * Serializable request body holding a non-null list of image strings.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLivenessRequest(
    val images: List<String>,
)
