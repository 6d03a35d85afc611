/*
 * Produces an IdDocumentProductCatalogueProcessor by first asking the DAO factory for an
 * IdDocumentDao on each get() call, then passing that DAO to the constructor.
 */
package sk.o2.radost.onboarding.iddocument

import dagger.internal.Factory

class IdDocumentProductCatalogueProcessor_Factory(
    @JvmField val idDocumentDao: IdDocumentDao_Factory
) : Factory<IdDocumentProductCatalogueProcessor> {

    override fun get(): IdDocumentProductCatalogueProcessor {
        val dao: IdDocumentDao = idDocumentDao.get()
        return IdDocumentProductCatalogueProcessor(dao)
    }

    companion object
}
