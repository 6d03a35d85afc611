/*
 * Dagger factory typed for Scoped whose get() never yields a value, because every call throws
 * NullPointerException.
 */
package sk.o2.radost.user.subscriber.di

import dagger.internal.Factory
import sk.o2.scoped.Scoped

class SubscriberSendingMutationStateResetterScopedModule_SubscriberSendingMutationStateResetterScopedFactory : Factory<Scoped> {
    override fun get(): Scoped = throw NullPointerException()

    companion object
}
