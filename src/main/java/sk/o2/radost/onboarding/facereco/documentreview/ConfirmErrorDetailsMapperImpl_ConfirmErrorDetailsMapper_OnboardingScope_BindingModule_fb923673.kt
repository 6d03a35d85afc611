/*
 * Declares a Dagger module with no members that Anvil contributes to the OnboardingScope
 * component; its InternalBindingMarker records ConfirmErrorDetailsMapperImpl as the origin class,
 * flags the binding as non-multibinding and sets its rank to Int.MIN_VALUE.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@Module
@ContributesTo(OnboardingScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = ConfirmErrorDetailsMapperImpl::class,
    rank = Int.MIN_VALUE)
public interface ConfirmErrorDetailsMapperImpl_ConfirmErrorDetailsMapper_OnboardingScope_BindingModule_fb923673
