/*
 * Declares an empty module in OnboardingScope whose marker names
 * OnboardingEsimManualInstallRepository as the origin of one non-multibinding binding, ranked at
 * Int.MIN_VALUE.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
@InternalBindingMarker(
    isMultibinding = false,
    originClass = OnboardingEsimManualInstallRepository::class,
    rank = Int.MIN_VALUE
)
@Module
interface OnboardingEsimManualInstallRepository_EsimManualInstallRepository_OnboardingScope_BindingModule_0aaf7d26
