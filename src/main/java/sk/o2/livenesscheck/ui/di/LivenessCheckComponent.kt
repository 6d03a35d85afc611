/*
 * Dagger subcomponent built from a LivenessCheckController through its Factory, exposing a
 * LivenessCheckViewModel and an OnboardingFlow from its graph.
 */
package sk.o2.livenesscheck.ui.di

import dagger.Subcomponent
import sk.o2.livenesscheck.ui.LivenessCheckController
import sk.o2.livenesscheck.ui.LivenessCheckViewModel
import sk.o2.radost.onboarding.OnboardingFlow

@Subcomponent
interface LivenessCheckComponent {
    val viewModel: LivenessCheckViewModel
    val flow: OnboardingFlow

    @Subcomponent.Factory
    interface Factory {
        fun create(controller: LivenessCheckController): LivenessCheckComponent
    }
}
