package sk.o2.config

/** How long, in milliseconds, synced data stays fresh; [DEFAULT_TTL_MILLIS] until the backend says. */
abstract class TtlConfigKey : ConfigKey<Long> {
    override val defaultValue: Long? = DEFAULT_TTL_MILLIS

    override fun parse(value: String): Long? = value.toLongOrNull()

    companion object {
        const val DEFAULT_TTL_MILLIS: Long = 60 * 60 * 1000L
    }
}
