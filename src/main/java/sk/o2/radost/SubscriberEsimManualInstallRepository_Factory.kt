/*
 * Declares a Dagger Factory typed to SubscriberEsimManualInstallRepository, reached through its
 * get() method.
 */
package sk.o2.radost

import dagger.internal.Factory

class SubscriberEsimManualInstallRepository_Factory : Factory<SubscriberEsimManualInstallRepository> {
    override fun get(): SubscriberEsimManualInstallRepository = throw NullPointerException()

    companion object
}
