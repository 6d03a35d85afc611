/*
 * Stores and observes the catalogue's web addresses in the url table. observeUrl queries one key
 * on the io dispatcher again after each table change, and saveUrls rewrites the whole table.
 */
package sk.o2.url

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.url.db.UrlQueries

@ContributesBinding(AppScope::class)
@Inject
class UrlDaoImpl(
    private val queries: UrlQueries,
    private val dispatcherProvider: DispatcherProvider,
) : UrlDao {
    /**
     * A missing row maps to default, and distinctUntilChanged drops repeats caused by writes to
     * other keys.
     */
    override fun observeUrl(key: String, default: Url): Flow<Url> =
        queries.selectByKey(key).asFlow().mapToOneOrNull(dispatcherProvider.io).map { it ?: default }.distinctUntilChanged()

    /** Replaces every stored address with [urls]. */
    override fun saveUrls(urls: Map<String, Url>) {
        // Observers are notified once the transaction ends, so they never see the table empty
        // between delete and inserts.
        queries.transaction {
            queries.deleteAll()
            urls.forEach { (key, url) -> queries.insert(key, url) }
        }
    }
}
