package sk.o2.radost.onboarding.iddocument

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries

@Inject
class IdDocumentDao(
    private val idDocumentQueries: IdDocumentQueries,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Runs on the database dispatcher, keeping the query off the caller's thread; an empty table
     * gives an empty list.
     */
    suspend fun idDocuments(): List<IdDocument> = withContext(dispatcherProvider.databaseDispatcher) {
        idDocumentQueries.selectAll(::mapper).executeAsList()
    }
}
