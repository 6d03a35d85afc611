/*
 * Dagger Factory for OnboardingAnalyticsLoggerImpl, with no constructor dependencies, an empty
 * companion and a Compose StabilityInferred annotation on the class.
 */
package sk.o2.radost.onboarding

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class OnboardingAnalyticsLoggerImpl_Factory : Factory<OnboardingAnalyticsLoggerImpl> {
  override fun get(): OnboardingAnalyticsLoggerImpl = throw NullPointerException()

  public companion object
}
