/*
 * Exposes the liveness check view model factory from the onboarding-scoped graph, so
 * LivenessCheckController can build its view model.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo
import sk.o2.facereco.livenesscheck.di.LivenessCheckViewModelFactory

@ContributesTo(OnboardingScope::class)
interface LivenessCheckControllerGraph {
    val livenessCheckViewModelFactory: LivenessCheckViewModelFactory
}
