/*
 * Implements Dagger's Factory contract for EsimChangeInstallViewModelFactory, with an empty
 * companion object alongside.
 */
package sk.o2.radost.user.esim.change.install.di

import dagger.internal.Factory

class EsimChangeInstallViewModelFactory_Factory : Factory<EsimChangeInstallViewModelFactory> {
    override fun get(): EsimChangeInstallViewModelFactory = throw NullPointerException()

    companion object
}
