/*
 * Dagger Factory for EsimParamQueries whose get method takes no injected AppDatabase provider.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import o2.esim.db.EsimParamQueries

class DatabaseModule_EsimParamsQueriesFactory : Factory<EsimParamQueries> {
  override fun get(): EsimParamQueries {
    throw NullPointerException()
  }

  companion object
}
