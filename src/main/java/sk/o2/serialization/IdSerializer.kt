/*
 * Gives every typed id one shared serializer; each id type only supplies its constructor reference
 * and a serial name.
 */
package sk.o2.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import sk.o2.base.Id

/** Writes an [Id] as its bare string value and reads it back through [factory]. */
open class IdSerializer<T : Id>(
    private val factory: (String) -> T,
    serialName: String,
) : KSerializer<T> {
    /**
     * A primitive string descriptor, so formats treat the id as a plain string rather than an
     * object with a value field.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder): T = factory(decoder.decodeString())
}
