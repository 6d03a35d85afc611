/*
 * Empty Dagger module interface that Anvil merges into OnboardingScope. Its marker annotation
 * records OnboardingApiClientImpl as the origin of a single, non-multibinding binding at normal
 * rank, which Anvil reads when generating the binding.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(
    scope = OnboardingScope::class,
)
@InternalBindingMarker(
    originClass = OnboardingApiClientImpl::class,
    isMultibinding = false,
    rank = ContributesBinding.RANK_NORMAL,
)
@Module
public interface OnboardingApiClientImpl_OnboardingApiClient_OnboardingScope_BindingModule_a4f1e5fd
