/*
 * Declares a member-less Dagger module that Anvil contributes to the OnboardingScope component;
 * its InternalBindingMarker names FaceRecoCheckpointSetterImpl as origin class, marks the binding
 * as non-multibinding and sets rank to Int.MIN_VALUE.
 */
package sk.o2.radost.onboarding.facereco

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@Module
@ContributesTo(OnboardingScope::class)
@InternalBindingMarker(isMultibinding = false, originClass = FaceRecoCheckpointSetterImpl::class,
    rank = Int.MIN_VALUE)
public interface FaceRecoCheckpointSetterImpl_FaceRecoCheckpointSetter_OnboardingScope_BindingModule_ce8a3fdc
