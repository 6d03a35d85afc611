/*
 * Serializable request body for the process-document endpoint, holding document type, country,
 * image name and image data as strings.
 */
package sk.o2.ocr.data.model.processdocument

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiProcessDocumentRequest(
  val documentType: String,
  val documentCountry: String,
  val imageName: String,
  val imageData: String
) {
  /**
   * Fixes the type to ID_CARD and the country to SVK. FaceRecoApiClientImpl.processDocument calls
   * it with the page name as imageName.
   */
  constructor(imageName: String, imageData: String) : this(
    documentType = "ID_CARD",
    documentCountry = "SVK",
    imageName = imageName,
    imageData = imageData)
}
