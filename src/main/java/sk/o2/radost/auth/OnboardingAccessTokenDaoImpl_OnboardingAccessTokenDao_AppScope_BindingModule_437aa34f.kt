/*
 * Anvil hint module that binds OnboardingAccessTokenDaoImpl as a single, non-set AppScope binding.
 */
package sk.o2.radost.auth

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

/**
 * -2147483648 is Int.MIN_VALUE, the lowest rank, so any higher-ranked contribution of the same
 * bound type wins.
 */
@InternalBindingMarker(
  isMultibinding = false,
  originClass = OnboardingAccessTokenDaoImpl::class,
  rank = -2147483648
)
@ContributesTo(AppScope::class)
@Module
public interface OnboardingAccessTokenDaoImpl_OnboardingAccessTokenDao_AppScope_BindingModule_437aa34f
