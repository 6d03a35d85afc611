/*
 * Holds the subscriber, user and onboarding flow state DAO implementations, exposed as plain JVM
 * fields through @JvmField.
 */
package sk.o2.radost

import sk.o2.radost.onboarding.OnboardingFlowStateDaoImpl
import sk.o2.subscriber.SubscriberDaoImpl
import sk.o2.user.UserDaoImpl

class AppStartComponentsInitializer(
    @JvmField val subscriberDao: SubscriberDaoImpl,
    @JvmField val userDao: UserDaoImpl,
    @JvmField val onboardingFlowStateDao: OnboardingFlowStateDaoImpl,
)
