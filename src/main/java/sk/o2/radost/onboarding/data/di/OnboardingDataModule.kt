/*
 * Empty Dagger module that Anvil contributes to the OnboardingScope component.
 */
package sk.o2.radost.onboarding.data.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
@Module
class OnboardingDataModule
