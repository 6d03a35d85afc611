package sk.o2.radost.documenttypeselection.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries

/**
 * The documents, by issuing country, that the face recognition accepts, as last synced from the
 * backend.
 */
@Inject
class FaceRecoDocumentsDao(
    dispatcherProvider: DispatcherProvider,
    val queries: FaceRecoEligibleDocumentsQueries,
) {
    val faceRecoDocuments: Flow<List<FaceRecoEligibleDocument>> =
        queries.selectAll(::FaceRecoEligibleDocument).asFlow().mapToList(dispatcherProvider.io)

    /**
     * Replaces all stored documents with [documents] in one transaction.
     */
    fun replaceAll(documents: List<FaceRecoEligibleDocument>) {
        queries.transaction {
            queries.deleteAll()
            documents.forEach { queries.insert(it.country, it.types) }
        }
    }
}
