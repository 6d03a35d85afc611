/*
 * IBAN identifier whose constructor rejects only empty text; the format is not otherwise checked.
 */
package sk.o2.base.value

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable
@JvmInline
value class Iban(
    override val value: String,
) : Id {
    init {
        require(value.isNotEmpty()) { "Invalid iban '$value'" }
    }
}
