/*
 * Builds a new MsisdnResolvedPushMessageProcessor from the flow repository, dispatcher provider
 * and logger on each call. The result is typed only as a PushMessageProcessor for MoveNextMessage.
 */
package sk.o2.radost.onboarding.push

import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.MoveNextMessage
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.radost.onboarding.OnboardingFlowRepository

fun providesMsisdnResolvedMessageProcessor(
    onboardingFlowRepository: OnboardingFlowRepository,
    dispatcherProvider: DispatcherProviderImpl,
    logger: PushMessageLoggerImpl,
): PushMessageProcessor<MoveNextMessage> = MsisdnResolvedPushMessageProcessor(onboardingFlowRepository, dispatcherProvider, logger)
