/*
 * Non-empty ID-document type string; construction with an empty value throws
 * IllegalArgumentException, and toString returns the raw string.
 */
package sk.o2.radost.onboarding.iddocument

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable(with = IdDocumentTypeSerializer::class)
data class IdDocumentType(
  override val value: String,
) : Id {
  init {
    require(value.isNotEmpty()) { "Invalid id document type '$value'"}
  }

  override fun toString() = value

  companion object
}
