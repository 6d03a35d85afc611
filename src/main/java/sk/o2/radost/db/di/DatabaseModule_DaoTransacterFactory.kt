/*
 * Dagger factory that takes the AppDatabase from its provider on each get and passes it to
 * DatabaseModule.daoTransacter to build the DaoTransactor.
 */
package sk.o2.radost.db.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.radost.db.AppDatabase
import sk.o2.sqldelight.DaoTransactor

class DatabaseModule_DaoTransacterFactory(
  private val appDatabaseProvider: Provider<AppDatabase>,
) : Factory<DaoTransactor> {
  override fun get(): DaoTransactor {
    val database = appDatabaseProvider.get()
    return DatabaseModule.daoTransacter(database)
  }

  companion object
}
