package sk.o2.config

import kotlinx.coroutines.flow.Flow

/** The stored configuration values; each key reads as its default until a value is stored. */
interface ConfigDao {
    fun config(key: ConfigKey<*>): Flow<Any?>

    fun getValue(key: ConfigKey<*>): Any?

    fun saveAll(values: ArrayList<ConfigValue>)

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(key: ConfigKey<T>): Flow<T?> = config(key) as Flow<T?>

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: ConfigKey<T>): T = getValue(key) as T
}
