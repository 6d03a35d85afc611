/*
 * Adds two push-message processors to the app-scoped set of PushMessageProcessorEntry values. Each
 * one is built from the onboarding flow repository and the push logger, then wrapped by
 * processorEntry.
 */
package sk.o2.radost.onboarding.push.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessorEntry
import sk.o2.push.router.processor.processorEntry
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.push.providesMsisdnResolvedMessageProcessor
import sk.o2.radost.onboarding.push.providesRegisteredCardChangingMessageProcessor

@ContributesTo(AppScope::class)
@Module
object OnboardingPushModule {

    @IntoSet
    @Provides
    fun msisdnResolverPushMessageProcessor(
        onboardingFlowRepository: OnboardingFlowRepository,
        dispatcherProvider: DispatcherProviderImpl,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        processorEntry(providesMsisdnResolvedMessageProcessor(onboardingFlowRepository, dispatcherProvider, logger))

    /**
     * Unlike the MSISDN processor above, this one needs no dispatcher provider.
     */
    @IntoSet
    @Provides
    fun registeredCardApprovedPushMessageProcessor(
        onboardingFlowRepository: OnboardingFlowRepository,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        processorEntry(providesRegisteredCardChangingMessageProcessor(onboardingFlowRepository, logger))
}
