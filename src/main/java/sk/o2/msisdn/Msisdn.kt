package sk.o2.msisdn

import kotlinx.serialization.Serializable
import sk.o2.base.Id

/** A Slovak mobile number as its nine national digits, e.g. "905123456". */
@Serializable(with = MsisdnSerializer::class)
class Msisdn(override val value: String) : Id {
    init {
        require(value.isNotEmpty()) { "Invalid msisdn '$value'" }
    }

    override fun equals(other: Any?): Boolean = this === other || (other is Msisdn && value == other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
