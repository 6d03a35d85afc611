package sk.o2.radost.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

/**
 * Dagger module that Anvil merges into the component for OnboardingScope.
 */
@Module
@ContributesTo(OnboardingScope::class)
internal class OnboardingImplModule {
}
