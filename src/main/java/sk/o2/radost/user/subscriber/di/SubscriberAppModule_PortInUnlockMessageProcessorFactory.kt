/*
 * Dagger factory typed for a PushMessageProcessorEntry whose get() never returns a value, because
 * every call throws NullPointerException.
 */
package sk.o2.radost.user.subscriber.di

import dagger.internal.Factory
import sk.o2.push.router.processor.PushMessageProcessorEntry

class SubscriberAppModule_PortInUnlockMessageProcessorFactory : Factory<PushMessageProcessorEntry<*>> {
    override fun get(): PushMessageProcessorEntry<*> = throw NullPointerException()

    companion object
}
