/*
 * Implements the store over the keyValue queries: every type is written as a string through put,
 * and typed reads parse that string back. Observers re-run the row's query on the io dispatcher
 * and emit only when the value changes.
 */
package sk.o2.keyvaluestore

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.keyvaluestore.db.KeyValueQueries

/** Keeps each value as text in the keyValue table; objects as their JSON. */
@ContributesBinding(AppScope::class)
@Inject
class KeyValueStoreImpl(
    private val queries: KeyValueQueries,
    private val json: Json,
    private val dispatcherProvider: DispatcherProvider,
) : KeyValueStore {

    override fun putString(key: String, value: String) = queries.put(key, value)

    override fun getString(key: String): String? = queries.createKeyValueQuery(key).executeAsOneOrNull()?.value

    override fun putBoolean(key: String, value: Boolean) = queries.put(key, value.toString())

    /**
     * Takes the value before the key, unlike the other put methods.
     */
    override fun putLong(value: Long, key: String) = queries.put(key, value.toString())

    /**
     * A missing or non-numeric value reads as 0, the same as a stored 0.
     */
    override fun getLong(key: String): Long = getString(key)?.toLongOrNull() ?: 0L

    override fun <T> putObject(key: String, value: T, serializer: KSerializer<T>) =
        queries.put(key, json.encodeToString(serializer, value))

    /**
     * Unlike getLong, a stored value that does not decode throws instead of giving null.
     */
    override fun <T> getObject(key: String, serializer: KSerializer<T>): T? =
        getString(key)?.let { json.decodeFromString(serializer, it) }

    override fun remove(key: String) = queries.delete(key)

    /**
     * Emits null while the row is missing; distinctUntilChanged drops re-runs that leave this
     * value the same.
     */
    override fun observeString(key: String): Flow<String?> =
        queries.createKeyValueQuery(key).asFlow().mapToOneOrNull(dispatcherProvider.io).map { it?.value }.distinctUntilChanged()

    /**
     * toBoolean is true only for "true" in any case, so other stored text reads as false.
     */
    override fun observeBoolean(key: String): Flow<Boolean?> = observeString(key).map { it?.toBoolean() }

    override fun <T> observeObject(key: String, serializer: KSerializer<T>): Flow<T?> =
        observeString(key).map { value -> value?.let { json.decodeFromString(serializer, it) } }
}
