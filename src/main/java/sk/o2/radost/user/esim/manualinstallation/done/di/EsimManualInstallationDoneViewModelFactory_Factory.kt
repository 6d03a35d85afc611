/*
 * Implements Dagger's Factory contract for EsimManualInstallationDoneViewModelFactory, with an
 * empty companion object declared alongside it.
 */
package sk.o2.radost.user.esim.manualinstallation.done.di

import dagger.internal.Factory

class EsimManualInstallationDoneViewModelFactory_Factory : Factory<EsimManualInstallationDoneViewModelFactory> {
    override fun get(): EsimManualInstallationDoneViewModelFactory = throw NullPointerException()

    companion object
}
