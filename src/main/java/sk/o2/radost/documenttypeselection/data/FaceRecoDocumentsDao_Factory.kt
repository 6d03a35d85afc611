/*
 * A Dagger Factory that creates a FaceRecoDocumentsDao from a DispatcherProvider provider and the
 * database module's factory for FaceRecoEligibleDocumentsQueries, calling each provider once per
 * get().
 */
package sk.o2.radost.documenttypeselection.data

import androidx.compose.runtime.internal.StabilityInferred

import dagger.internal.Factory
import dagger.internal.Provider

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_FaceRecoDocumentsQueriesFactory
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries

@StabilityInferred(parameters = 0)
public class FaceRecoDocumentsDao_Factory(
  dispatcherProvider: Provider<DispatcherProvider>,
  queriesProvider: DatabaseModule_FaceRecoDocumentsQueriesFactory,
) : Factory<FaceRecoDocumentsDao> {
  public val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

  /**
   * The concrete DatabaseModule_FaceRecoDocumentsQueriesFactory is stored as a Provider of the
   * queries type, and get() is the only call made on it.
   */
  public val queriesProvider: Provider<FaceRecoEligibleDocumentsQueries> = queriesProvider

  override fun get(): FaceRecoDocumentsDao {
    // This factory holds no instance, so each call constructs a new DAO.
    return FaceRecoDocumentsDao(dispatcherProvider.get(), queriesProvider.get())
  }

  public companion object
}
