/*
 * Serializer for IdDocumentType, giving IdSerializer the IdDocumentType constructor as factory and
 * "IdDocumentType" as serial name.
 */
package sk.o2.radost.onboarding.iddocument

import sk.o2.serialization.IdSerializer

@Suppress("SerialVersionUIDInSerializableClass")
internal object IdDocumentTypeSerializer : IdSerializer<IdDocumentType>(
  factory = ::IdDocumentType,
  serialName = "IdDocumentType",
)
