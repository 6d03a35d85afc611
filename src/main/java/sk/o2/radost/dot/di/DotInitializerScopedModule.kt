package sk.o2.radost.dot.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

/**
 * Contributed to OnboardingScope; the class body declares no bindings.
 */
@Module
@ContributesTo(OnboardingScope::class)
class DotInitializerScopedModule
