/*
 * Declares a Dagger Factory typed to EsimChangeApiClientImpl, reached through get().
 */
package sk.o2.radost

import dagger.internal.Factory

class EsimChangeApiClientImpl_Factory : Factory<EsimChangeApiClientImpl> {
    override fun get(): EsimChangeApiClientImpl = throw NullPointerException()

    companion object
}
