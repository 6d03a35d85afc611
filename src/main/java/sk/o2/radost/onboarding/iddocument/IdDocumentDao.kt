package sk.o2.radost.onboarding.iddocument

import dev.zacsweers.metro.Inject
import app.cash.sqldelight.Query
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries

@Inject
class IdDocumentDao(
    val queries: IdDocumentQueries,
    val dispatcherProvider: DispatcherProvider,
) {

    /**
     * The stored documents as a query, so readers can observe it; an empty table gives an empty
     * list.
     */
    fun idDocuments(): Query<IdDocument> = queries.selectAll(::mapper)

    fun replaceAll(idDocuments: List<IdDocument>) = saveIdDocumentsAction(idDocuments)
}
