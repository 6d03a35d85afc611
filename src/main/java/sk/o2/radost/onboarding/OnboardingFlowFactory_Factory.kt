/*
 * Dagger Factory for OnboardingFlowFactory, with no constructor dependencies, an empty companion
 * and a Compose StabilityInferred annotation on the class.
 */
package sk.o2.radost.onboarding

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class OnboardingFlowFactory_Factory : Factory<OnboardingFlowFactory> {
    override fun get(): OnboardingFlowFactory = throw NullPointerException()

    public companion object
}
