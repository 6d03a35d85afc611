/*
 * An exception with a fixed message for devices not eligible for eSIM, whose equality and hash
 * rest only on that message.
 */
package sk.o2.esim

class EsimSdkUnsupportedException : RuntimeException("Device not eligible for esim") {
    override val message = super.message!!

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EsimSdkUnsupportedException) return false
        // Since every instance has the same message, any two instances compare equal.
        return message == other.message
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "EsimSdkUnsupportedException(message=$message)"
}
