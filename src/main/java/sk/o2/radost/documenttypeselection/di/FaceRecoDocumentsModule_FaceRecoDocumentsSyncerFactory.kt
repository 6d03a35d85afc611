/*
 * A Dagger Factory for FaceRecoDocumentsSyncer. It takes a DispatcherProvider, the API client, a
 * NaturalSyncHelper and the DAO, each from its own provider, and hands them to the syncer
 * constructor. The API client and the DAO come from the concrete factories in this package, and
 * both of those factories construct a new object on every get(). So one call here also creates a
 * new FaceRecoDocumentsApiClientImpl and a new FaceRecoDocumentsDao for the syncer.
 */
package sk.o2.radost.documenttypeselection.di

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory
import dagger.internal.Provider

import sk.o2.base.DispatcherProvider
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsApiClientImpl
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsApiClientImpl_Factory
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsDao_Factory
import sk.o2.radost.documenttypeselection.data.FaceRecoDocumentsSyncer
import sk.o2.sync.NaturalSyncHelper
import sk.o2.sync.di.SyncUtilsModule_NaturalSyncHelperFactory

@StabilityInferred(parameters = 0)
public class FaceRecoDocumentsModule_FaceRecoDocumentsSyncerFactory(
  dispatcherProvider: Provider<DispatcherProvider>,
  apiClientImplProvider: FaceRecoDocumentsApiClientImpl_Factory,
  naturalSyncHelperProvider: SyncUtilsModule_NaturalSyncHelperFactory,
  daoProvider: FaceRecoDocumentsDao_Factory,
) : Factory<FaceRecoDocumentsSyncer> {
  public val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  public val apiClientImplProvider: Provider<FaceRecoDocumentsApiClientImpl> = apiClientImplProvider

  public val naturalSyncHelperProvider: Provider<NaturalSyncHelper> = naturalSyncHelperProvider

  /**
   * Unlike the other three fields, this one keeps the concrete FaceRecoDocumentsDao_Factory type
   * rather than being widened to Provider. Its only use is still get().
   */
  public val daoProvider: FaceRecoDocumentsDao_Factory = daoProvider

  override fun get(): FaceRecoDocumentsSyncer {
    // The dependencies are resolved in this order: dispatchers, API client, sync helper, then the
    // DAO inline. The syncer constructor takes the sync helper before the API client, so the
    // locals are passed in a different order than they are read.
    val dispatchers: DispatcherProvider = dispatcherProvider.get()
    val apiClientImpl: FaceRecoDocumentsApiClientImpl = apiClientImplProvider.get()
    val naturalSyncHelper: NaturalSyncHelper = naturalSyncHelperProvider.get()
    return FaceRecoDocumentsSyncer(dispatchers, naturalSyncHelper, apiClientImpl, daoProvider.get())
  }

  public companion object
}
