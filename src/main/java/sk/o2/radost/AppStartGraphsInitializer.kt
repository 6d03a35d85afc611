/*
 * Bundles the subscriber, user and onboarding-flow DAOs that App reads at startup into one
 * injectable holder.
 */
package sk.o2.radost

import dev.zacsweers.metro.Inject
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.subscriber.SubscriberDao
import sk.o2.user.UserDao

@Inject
class AppStartGraphsInitializer(
    val subscriberDao: SubscriberDao,
    val userDao: UserDao,
    val onboardingFlowDao: OnboardingFlowStateDao,
)
