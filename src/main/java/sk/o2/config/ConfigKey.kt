package sk.o2.config

/**
 * A value that the backend's configuration sets: stored as a string under [key], read back through
 * [parse]; [defaultValue] stands while nothing is stored or the stored string does not parse.
 */
interface ConfigKey<T> {
    val key: String

    val defaultValue: T?

    fun parse(value: String): T?
}
