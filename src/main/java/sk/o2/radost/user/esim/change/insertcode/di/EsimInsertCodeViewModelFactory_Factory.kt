/*
 * Implements Dagger's Factory contract for EsimInsertCodeViewModelFactory, with an empty companion
 * object alongside.
 */
package sk.o2.radost.user.esim.change.insertcode.di

import dagger.internal.Factory

class EsimInsertCodeViewModelFactory_Factory : Factory<EsimInsertCodeViewModelFactory> {
    override fun get(): EsimInsertCodeViewModelFactory = throw NullPointerException()

    companion object
}
