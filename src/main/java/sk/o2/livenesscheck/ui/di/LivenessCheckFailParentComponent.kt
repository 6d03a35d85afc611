/*
 * Anvil merges this into the OnboardingScope component, so LivenessCheckFailController can reach
 * the failure subcomponent factory.
 */
package sk.o2.livenesscheck.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
public interface LivenessCheckFailParentComponent {
    public val livenessCheckFailComponentFactory: LivenessCheckFailComponent.Factory
}
