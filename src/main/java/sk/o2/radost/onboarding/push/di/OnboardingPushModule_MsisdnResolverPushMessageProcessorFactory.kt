/*
 * Implements Dagger's Factory for a wildcard-typed PushMessageProcessorEntry; it holds no
 * providers, so get() is given nothing to build from.
 */
package sk.o2.radost.onboarding.push.di

import dagger.internal.Factory
import sk.o2.push.router.processor.PushMessageProcessorEntry

class OnboardingPushModule_MsisdnResolverPushMessageProcessorFactory : Factory<PushMessageProcessorEntry<*>> {
    override fun get(): PushMessageProcessorEntry<*> {
        throw NullPointerException()
    }

    companion object
}
