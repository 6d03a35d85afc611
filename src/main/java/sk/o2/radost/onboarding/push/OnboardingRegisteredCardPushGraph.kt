/*
 * Contributed to OnboardingScope, it gives RegisteredCardPushMessageProcessor the repository,
 * card-change notifier and displayer it needs. If Graphs.getOrNull finds none, that processor
 * returns false without acting.
 */
package sk.o2.radost.onboarding.push

import dev.zacsweers.metro.ContributesTo
import sk.o2.notifications.NotificationDisplayer
import sk.o2.radost.onboarding.OnboardingRegisteredCardChangeNotifier
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.data.OnboardingRepository

@ContributesTo(
    scope = OnboardingScope::class,
)
interface OnboardingRegisteredCardPushGraph {
    val notificationDisplayer: NotificationDisplayer

    val onboardingRegisteredCardChangeNotifier: OnboardingRegisteredCardChangeNotifier

    val onboardingRepository: OnboardingRepository
}
