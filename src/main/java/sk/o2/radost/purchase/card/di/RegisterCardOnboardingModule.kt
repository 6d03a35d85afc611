package sk.o2.radost.purchase.card.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.SingleIn
import sk.o2.radost.onboarding.OnboardingRegisteredCardChangeNotifier
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
@Module
object RegisterCardOnboardingModule {

    /**
     * One notifier per onboarding session: the card push emits into the same instance that the
     * purchase card screen collects from.
     */
    @Provides
    @SingleIn(OnboardingScope::class)
    fun onboardingNotificationManager(): OnboardingRegisteredCardChangeNotifier {
        return OnboardingRegisteredCardChangeNotifier()
    }

}
