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
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.radost.onboarding.push.providesMsisdnResolvedMessageProcessor
import sk.o2.radost.onboarding.push.providesRegisteredCardChangingMessageProcessor
import sk.o2.sqldelight.DaoTransactor

@ContributesTo(AppScope::class)
@Module
object OnboardingPushModule {

    /** The flow's state is read from (and written to) the stored flow, as the onboarding graph's repository does. */
    @IntoSet
    @Provides
    fun msisdnResolverPushMessageProcessor(
        flowStateDao: OnboardingFlowStateDao,
        transactor: DaoTransactor,
        dispatcherProvider: DispatcherProviderImpl,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        processorEntry(providesMsisdnResolvedMessageProcessor(OnboardingFlowRepository(flowStateDao, transactor), dispatcherProvider, logger))

    @IntoSet
    @Provides
    fun registeredCardApprovedPushMessageProcessor(
        flowStateDao: OnboardingFlowStateDao,
        transactor: DaoTransactor,
        logger: PushMessageLoggerImpl,
    ): PushMessageProcessorEntry<*> =
        processorEntry(providesRegisteredCardChangingMessageProcessor(OnboardingFlowRepository(flowStateDao, transactor), logger))
}
