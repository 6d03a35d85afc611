/*
 * Serializable body holding an Address and DocumentFields; both are required, since neither is
 * nullable.
 */
package sk.o2.ocr.data.model.documentconfirm

import kotlinx.serialization.Serializable
import sk.o2.ocr.data.model.documentreview.Address

@Serializable
internal data class ApiDocumentConfirmRequest(
    val address: Address,
    val documentFields: DocumentFields,
)
