package sk.o2.radost.onboarding.push.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.push.router.processor.PushMessageProcessorEntry

@ContributesTo(AppScope::class)
@Module
object OnboardingPushModule {

    @IntoSet
    @Provides
    private fun msisdnResolverPushMessageProcessor(): PushMessageProcessorEntry<*> =
        processor(MsisdnResolverPushMessage)

    @IntoSet
    @Provides
    private fun registeredCardApprovedPushMessageProcessor(): PushMessageProcessorEntry<*> =
        processor(RegisteredCardApprovedPushMessage)
}
