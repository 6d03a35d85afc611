/*
 * Builds a new RegisteredCardPushMessageProcessor from the flow repository and logger on each
 * call. The result is typed only as a PushMessageProcessor for RegisteredCardMessage.
 */
package sk.o2.radost.onboarding.push

import sk.o2.push.logger.PushMessageLoggerImpl
import sk.o2.push.router.processor.PushMessageProcessor
import sk.o2.push.router.processor.RegisteredCardMessage
import sk.o2.radost.onboarding.OnboardingFlowRepository

fun providesRegisteredCardChangingMessageProcessor(
    onboardingFlowRepository: OnboardingFlowRepository,
    logger: PushMessageLoggerImpl,
): PushMessageProcessor<RegisteredCardMessage> = RegisteredCardPushMessageProcessor(onboardingFlowRepository, logger)
