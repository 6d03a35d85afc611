/*
 * Anvil merges this interface into the onboarding scope's component, so code holding that
 * component can pull the liveness check view model factory from it.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.facereco.livenesscheck.di.LivenessCheckViewModelFactory
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface LivenessCheckControllerComponent {
    val livenessCheckViewModelFactory: LivenessCheckViewModelFactory
}
