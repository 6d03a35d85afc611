/*
 * Serializable log entry for a push message, tagged info or warning, with value-based equality
 * over all four fields.
 */
package sk.o2.push.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApiLogMessage(
    val type: Type,
    val pushMessageId: String,
    val message: String,
    val sentAt: Long
) {
    /**
     * Combines the fields in declaration order with the usual 31 multiplier, matching equals so
     * that equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + pushMessageId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + sentAt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiLogMessage) return false
        if (type != other.type) return false
        if (pushMessageId != other.pushMessageId) return false
        if (message != other.message) return false
        return sentAt == other.sentAt
    }

    override fun toString(): String =
        "ApiLogMessage(type=$type, pushMessageId=$pushMessageId, message=$message, sentAt=$sentAt)"

    enum class Type {
        /**
         * SerialName sets the lowercase text used in serialized form instead of the enum constant
         * name.
         */
        @SerialName("info")
        INFO,
        @SerialName("warning")
        WARNING
    }
}
