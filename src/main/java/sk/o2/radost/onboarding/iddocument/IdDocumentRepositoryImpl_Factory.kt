/*
 * Builds an IdDocumentRepositoryImpl by getting a fresh DAO and a dispatcher provider from its two
 * providers on every get() call.
 */
package sk.o2.radost.onboarding.iddocument

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider

internal class IdDocumentRepositoryImpl_Factory(
    daoProvider: IdDocumentDao_Factory,
    dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IdDocumentRepositoryImpl> {

    /**
     * Stored under the wider Provider type, which compiles because IdDocumentDao_Factory is a
     * Factory of IdDocumentDao.
     */
    @JvmField
    val daoProvider: Provider<IdDocumentDao> = daoProvider

    @JvmField
    val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

    override fun get(): IdDocumentRepositoryImpl {
        val dao: IdDocumentDao = daoProvider.get()
        val dispatcher: DispatcherProvider = dispatcherProvider.get()
        return IdDocumentRepositoryImpl(dao, dispatcher)
    }

    companion object
}
