/*
 * Mirrors the server's list of face-recognition-eligible documents into local storage for the
 * onboarding scope. On setup it launches a sync helper on the io dispatcher, with a constant
 * remote timestamp of zero, and the helper decides when to call sync. Each sync fetches the
 * entries, converts them to domain documents, and passes the result to the DAO in one replaceAll
 * call.
 */
package sk.o2.radost.documenttypeselection.data

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding

import kotlinx.coroutines.launch

import sk.o2.country.CountryId
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.DocumentType
import sk.o2.facereco.toDocumentCountry
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped
import sk.o2.sync.NaturalSyncHelper

@SingleIn(OnboardingScope::class)
@ContributesIntoSet(OnboardingScope::class, binding = binding<Scoped>())
@Inject
public class FaceRecoDocumentsSyncer(
    dispatcherProvider: DispatcherProvider,
    private val syncHelper: NaturalSyncHelper,
    private val apiClient: FaceRecoDocumentsApiClientImpl,
    private val dao: FaceRecoDocumentsDao,
) : BaseScoped(dispatcherProvider.io) {

    override fun setup() {
        scope.launch {
            // The result is collected with an empty body so the helper keeps running, and its
            // emitted values are not used.
            syncHelper(
                syncStamp = DummyTtlConfigKey,
                fetchRemoteTimestamp = { 0L },
                sync = ::sync,
            ).collect { }
        }
    }

    public suspend fun sync() {
        val apiResponse = apiClient.eligibleDocuments()
        // Documents with an unknown country or without any known document type are skipped
        val eligibleDocuments = apiResponse.mapNotNull { entry ->
            val country = CountryId(entry.documentCountry).toDocumentCountry() ?: return@mapNotNull null
            // Each type id is matched against the DocumentType entries on its own, so an entry
            // where only one id is known keeps just that type.
            val types = entry.documentTypeIds.mapNotNull { typeId ->
                DocumentType.entries.firstOrNull { it.id == typeId }
            }.ifEmpty { return@mapNotNull null }
            FaceRecoEligibleDocument(country, types)
        }
        dao.replaceAll(eligibleDocuments)
    }
}
