/*
 * Anvil hint module that binds FaceRecoExpirationLogouterImpl as a single, non-set binding in
 * OnboardingScope components. At the lowest rank, any contribution of the same bound type with a
 * higher rank replaces it.
 */
package sk.o2.radost.auth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

/**
 * RANK_NORMAL is Int.MIN_VALUE, the lowest rank an Int can hold.
 */
@InternalBindingMarker(
  isMultibinding = false,
  originClass = FaceRecoExpirationLogouterImpl::class,
  rank = ContributesBinding.RANK_NORMAL
)
@ContributesTo(OnboardingScope::class)
@Module
public interface FaceRecoExpirationLogouterImpl_FaceRecoExpirationLogouter_OnboardingScope_BindingModule_2a2c6aab
