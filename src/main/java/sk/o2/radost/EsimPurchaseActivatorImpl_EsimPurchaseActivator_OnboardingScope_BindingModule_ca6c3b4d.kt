/*
 * Declares an empty module in OnboardingScope whose marker names EsimPurchaseActivatorImpl as the
 * origin of one non-multibinding binding, ranked at Int.MIN_VALUE.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = EsimPurchaseActivatorImpl::class, rank = Int.MIN_VALUE)
@Module
interface EsimPurchaseActivatorImpl_EsimPurchaseActivator_OnboardingScope_BindingModule_ca6c3b4d
