/*
 * Implements Dagger's Factory contract for EsimManualInstallationViewModelFactory, with an empty
 * companion object declared alongside it.
 */
package sk.o2.radost.user.esim.manualinstallation.tutorial.di

import dagger.internal.Factory

class EsimManualInstallationViewModelFactory_Factory : Factory<EsimManualInstallationViewModelFactory> {
    override fun get(): EsimManualInstallationViewModelFactory = throw NullPointerException()

    companion object
}
