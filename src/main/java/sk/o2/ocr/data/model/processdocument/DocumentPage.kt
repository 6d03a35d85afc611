/*
 * Side of a document an image is sent as. Its name becomes imageName in process-document requests.
 */
package sk.o2.ocr.data.model.processdocument

enum class DocumentPage {
  FRONT, BACK, NOT_DEFINED
}
