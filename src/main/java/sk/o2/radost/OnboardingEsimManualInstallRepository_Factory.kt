/*
 * Declares a Dagger Factory typed to OnboardingEsimManualInstallRepository, reached through its
 * get() method.
 */
package sk.o2.radost

import dagger.internal.Factory

class OnboardingEsimManualInstallRepository_Factory : Factory<OnboardingEsimManualInstallRepository> {
    override fun get(): OnboardingEsimManualInstallRepository = throw NullPointerException()

    companion object
}
