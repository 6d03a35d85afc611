/*
 * Empty Dagger module object that Anvil contributes to OnboardingScope.
 */
package sk.o2.radost.onboarding.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@Module
@ContributesTo(OnboardingScope::class)
object OnboardingImageCleanerScopedModule
