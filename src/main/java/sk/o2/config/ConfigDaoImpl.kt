/*
 * Stores config values as key and string rows and reads them back through each key's parse,
 * falling back to the key's default when a row is missing or unparseable.
 */
package sk.o2.config

import app.cash.sqldelight.coroutines.asFlow
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import sk.o2.config.db.ConfigQueries
import sk.o2.dispatcherprovider.DispatcherProvider

@Inject
@ContributesBinding(AppScope::class)
public class ConfigDaoImpl(
    private val queries: ConfigQueries,
    private val dispatcherProvider: DispatcherProvider,
) : ConfigDao {

    override fun config(key: ConfigKey<*>): Flow<Any?> =
        queries.queryByKey(key.key).asFlow().map {
            // Each re-query triggered by a table change runs on the IO dispatcher.
            withContext(dispatcherProvider.io) {
                it.executeAsOneOrNull()?.let(key::parse) ?: key.defaultValue
            }
        }.distinctUntilChanged()

    override fun saveAll(values: ArrayList<ConfigValue>) {
        // A single transaction writes all values together or none.
        queries.transaction {
            values.forEach { value ->
                queries.save(
                    key = value.key.key,
                    value = value.value,
                )
            }
        }
    }

    /**
     * Same lookup as config, but synchronous on the caller's thread.
     */
    override fun getValue(key: ConfigKey<*>): Any? =
        queries.queryByKey(key.key).executeAsOneOrNull()?.let(key::parse) ?: key.defaultValue
}
