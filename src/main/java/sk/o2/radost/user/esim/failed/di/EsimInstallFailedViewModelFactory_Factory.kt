/*
 * Implements Dagger's Factory contract for EsimInstallFailedViewModelFactory, with an empty
 * companion object alongside.
 */
package sk.o2.radost.user.esim.failed.di

import dagger.internal.Factory

class EsimInstallFailedViewModelFactory_Factory : Factory<EsimInstallFailedViewModelFactory> {
    override fun get(): EsimInstallFailedViewModelFactory = throw NullPointerException()

    companion object
}
