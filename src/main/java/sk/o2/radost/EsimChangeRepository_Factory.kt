/*
 * Declares a Dagger Factory typed to EsimChangeRepository, reached through get().
 */
package sk.o2.radost

import dagger.internal.Factory

class EsimChangeRepository_Factory : Factory<EsimChangeRepository> {
    override fun get(): EsimChangeRepository = throw NullPointerException()

    companion object
}
