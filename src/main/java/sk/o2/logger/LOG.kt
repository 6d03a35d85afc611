/*
 * Holds one process-wide logger and forwards info, warning and throwable reports to it under a
 * fixed default tag. Until logger is assigned, every call is dropped silently, so it must be set
 * before anything worth keeping is logged.
 */
package sk.o2.logger

public object LOG {

    /**
     * Mutable and null by default; a CompositeLogger can be assigned here to reach several back
     * ends at once.
     */
    public var logger: Logger? = null

    public fun info(message: String) {
        logger?.info(message, TAG_DEFAULT)
    }

    public fun warning(message: String) {
        logger?.warning(message, TAG_DEFAULT)
    }

    public fun recordThrowable(
        throwable: Throwable,
        metadata: WarningMetadata? = null,
    ) {
        logger?.recordThrowable(throwable, TAG_DEFAULT, metadata)
    }

    public class WarningMetadata(public val value: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WarningMetadata) return false
            if (value != other.value) return false
            return true
        }

        /**
         * Only the constant key is mixed in besides value, so equal values still give equal
         * hashes, as equals requires.
         */
        override fun hashCode(): Int {
            return 31 * KEY_EXPIRED_ACCESS_TOKEN.hashCode() + value.hashCode()
        }

        override fun toString(): String {
            return "WarningMetadata(key=$KEY_EXPIRED_ACCESS_TOKEN, value=$value)"
        }

        public companion object {
            public const val KEY_EXPIRED_ACCESS_TOKEN: String = "expired_access_token"
        }
    }

    public interface Logger {

        public fun warning(message: String, tag: String?)

        public fun recordThrowable(
            throwable: Throwable,
            tag: String?,
            metadata: WarningMetadata?,
        )

        public fun info(message: String, tag: String?)
    }

    private const val TAG_DEFAULT: String = "Default"
}
