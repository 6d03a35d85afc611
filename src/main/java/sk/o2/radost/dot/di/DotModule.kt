package sk.o2.radost.dot.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

/**
 * Stateless object module contributed to OnboardingScope.
 */
@ContributesTo(OnboardingScope::class)
@Module
object DotModule
