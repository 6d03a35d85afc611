/*
 * Anvil merges this into the OnboardingScope component, exposing the factory for the instructions
 * subcomponent.
 */
package sk.o2.livenesscheck.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
public interface LivenessCheckInstructionsParentComponent {
    public val livenessCheckInstructionsComponentFactory: LivenessCheckInstructionsComponent.Factory
}
