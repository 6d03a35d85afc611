/*
 * Serializable address payload: street and town accept null, while zip must be a non-null string.
 */
package sk.o2.ocr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAddressData(val street: String?, val town: String?, val zip: String)
