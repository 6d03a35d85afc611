/*
 * Implements Dagger's Factory contract for
 * EsimManualInstallationLastStepControllerViewModelFactory, with an empty companion object
 * declared alongside it in the class.
 */
package sk.o2.radost.user.esim.manualinstallation.laststep.di

import dagger.internal.Factory

class EsimManualInstallationLastStepControllerViewModelFactory_Factory :
    Factory<EsimManualInstallationLastStepControllerViewModelFactory> {
    override fun get(): EsimManualInstallationLastStepControllerViewModelFactory = throw NullPointerException()

    companion object
}
