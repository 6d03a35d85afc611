/*
 * Anvil hint module that makes OnboardingAuthRepositoryImpl the single AppScope binding for its
 * bound type.
 */
package sk.o2.radost.auth

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

/**
 * At rank Int.MIN_VALUE, this binding gives way to any same-type contribution with a higher rank.
 */
@InternalBindingMarker(
  isMultibinding = false,
  originClass = OnboardingAuthRepositoryImpl::class,
  rank = -2147483648
)
@ContributesTo(AppScope::class)
@Module
public interface OnboardingAuthRepositoryImpl_OnboardingAuthRepository_AppScope_BindingModule_9a986b2b
