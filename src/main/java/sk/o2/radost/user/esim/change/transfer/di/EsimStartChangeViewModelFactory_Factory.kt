/*
 * Implements Dagger's Factory contract for EsimStartChangeViewModelFactory, with an empty
 * companion object alongside.
 */
package sk.o2.radost.user.esim.change.transfer.di

import dagger.internal.Factory

class EsimStartChangeViewModelFactory_Factory : Factory<EsimStartChangeViewModelFactory> {
    override fun get(): EsimStartChangeViewModelFactory = throw NullPointerException()

    companion object
}
