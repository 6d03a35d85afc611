/*
 * Declares a Dagger Factory typed to EsimPurchaseActivatorImpl, reached through its get() method.
 */
package sk.o2.radost

import dagger.internal.Factory

class EsimPurchaseActivatorImpl_Factory : Factory<EsimPurchaseActivatorImpl> {
    override fun get(): EsimPurchaseActivatorImpl = throw NullPointerException()

    companion object
}
