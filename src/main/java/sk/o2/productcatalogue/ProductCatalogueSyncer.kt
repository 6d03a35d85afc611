package sk.o2.productcatalogue

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import sk.o2.clock.toEpochMillis
import sk.o2.config.ConfigDao
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.language.LanguageResolver
import sk.o2.logger.LOG
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped
import sk.o2.sqldelight.DaoTransactor

/**
 * Keeps the stored catalogue current: fetches it at start once its TTL
 * ([ProductCatalogueTtlConfigKey]) has run out, and again whenever the app's language changes,
 * since the catalogue's texts come in that language. A catalogue the backend says is unchanged
 * (same version tag) only renews the sync time.
 */
@SingleIn(AppScope::class)
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class ProductCatalogueSyncer(
    private val dispatcherProvider: DispatcherProvider,
    private val apiClient: ProductCatalogueApiClient,
    private val syncDao: ProductCatalogueSyncDao,
    private val processors: Set<ProductCatalogueProcessor>,
    private val daoTransactor: DaoTransactor,
    private val configDao: ConfigDao,
    private val clock: Clock,
    private val languageResolver: LanguageResolver,
) : BaseScoped(dispatcherProvider.io), Scoped {

    private val mutex = Mutex()

    override fun setup() {
        scope.launch {
            var previousLanguage = languageResolver.languageFlow().value
            languageResolver.languageFlow().collect { language ->
                try {
                    sync(force = language != previousLanguage)
                } catch (e: Exception) {
                    LOG.recordThrowable(e)
                }
                previousLanguage = language
            }
        }
    }

    /** Fetches the catalogue if [force] is set or the stored one is older than its TTL. */
    suspend fun sync(force: Boolean = false) = mutex.withLock {
        withContext(dispatcherProvider.io) {
            val now = clock.toEpochMillis()
            val lastSync = syncDao.syncTimestamp()
            val ttl = configDao.get(ProductCatalogueTtlConfigKey) ?: 0L
            if (!force && lastSync != null && now - lastSync < ttl) return@withContext

            val result = apiClient.productCatalogue(if (force) null else syncDao.eTag())
            daoTransactor.transaction {
                if (result == null) {
                    syncDao.save(now, syncDao.eTag())
                } else {
                    val (catalogue, eTag) = result
                    processors.forEach { it.process(catalogue) }
                    syncDao.save(now, eTag)
                }
            }
        }
    }
}
