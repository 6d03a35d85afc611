package sk.o2.radost.purchase.card.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import sk.o2.radost.onboarding.OnboardingRegisteredCardChangeNotifier
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
@Module
object RegisterCardOnboardingModule {

    /**
     * Builds the notifier with no arguments; this provider carries no scope annotation.
     */
    @Provides
    fun onboardingNotificationManager(): OnboardingRegisteredCardChangeNotifier {
        return OnboardingRegisteredCardChangeNotifier()
    }

}
