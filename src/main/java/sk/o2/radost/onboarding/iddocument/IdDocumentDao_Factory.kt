/*
 * Builds an IdDocumentDao for Dagger by asking the ID document query factory for an
 * IdDocumentQueries and the dispatcher provider for a DispatcherProvider. The factory keeps no
 * instance, so each get() call asks both providers again and constructs a new IdDocumentDao from
 * the two results.
 */
package sk.o2.radost.onboarding.iddocument

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_IdDocumentQueriesFactory
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries

class IdDocumentDao_Factory(
    @JvmField val idDocumentQueriesProvider: DatabaseModule_IdDocumentQueriesFactory,
    @JvmField val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IdDocumentDao> {

    override fun get(): IdDocumentDao {
        val idDocumentQueries: IdDocumentQueries = idDocumentQueriesProvider.get()
        val dispatcher: DispatcherProvider = dispatcherProvider.get()
        return IdDocumentDao(idDocumentQueries, dispatcher)
    }

    companion object
}
