/*
 * Dagger factory that returns FaceRecoEligibleDocumentsQueries, read from the AppDatabase its
 * provider supplies on every get and checked to be non-null.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries

class DatabaseModule_FaceRecoDocumentsQueriesFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<FaceRecoEligibleDocumentsQueries> {
  override fun get(): FaceRecoEligibleDocumentsQueries {
    // The factory name says FaceRecoDocuments, but the property it reads is
    // faceRecoEligibleDocumentsQueries.
    val queries = appDatabaseProvider.get().faceRecoEligibleDocumentsQueries
    Preconditions.checkNotNull(queries, "Cannot return null from a non-@Nullable @Provides method")
    return queries
  }

  companion object
}
