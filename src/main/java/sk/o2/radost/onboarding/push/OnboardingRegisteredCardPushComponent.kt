/*
 * Anvil adds this interface to the onboarding scope's component, giving code that holds it three
 * objects from that graph: the notification displayer, the onboarding repository and the
 * registered card change notifier.
 */
package sk.o2.radost.onboarding.push

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.notifications.NotificationDisplayer
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.OnboardingRegisteredCardChangeNotifier
import sk.o2.radost.onboarding.data.OnboardingRepository

@ContributesTo(OnboardingScope::class)
interface OnboardingRegisteredCardPushComponent {
    val notificationDisplayer: NotificationDisplayer
    val onboardingRepository: OnboardingRepository
    val onboardingRegisteredCardChangeNotifier: OnboardingRegisteredCardChangeNotifier
}
