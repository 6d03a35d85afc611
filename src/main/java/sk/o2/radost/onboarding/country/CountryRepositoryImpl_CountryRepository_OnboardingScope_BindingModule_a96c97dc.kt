/*
 * Marker module that binds CountryRepositoryImpl as CountryRepository in OnboardingScope; rank
 * Int.MIN_VALUE gives it the lowest priority if another binding competes.
 */
package sk.o2.radost.onboarding.country

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@InternalBindingMarker(
  isMultibinding = false,
  originClass = CountryRepositoryImpl::class,
  rank = Int.MIN_VALUE
)
@ContributesTo(OnboardingScope::class)
@Module
public interface CountryRepositoryImpl_CountryRepository_OnboardingScope_BindingModule_a96c97dc
