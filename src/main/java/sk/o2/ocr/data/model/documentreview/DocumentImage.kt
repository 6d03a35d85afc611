/*
 * One page image from the review response, with its page, image data string and optional face
 * region.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable
import sk.o2.ocr.data.model.processdocument.DocumentPage

@Serializable
internal data class DocumentImage(
    val faceImageCoordinates: Roi?,
    val page: DocumentPage,
    val normalizedImageData: String
)
