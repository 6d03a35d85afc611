/*
 * An empty Dagger module contributed to OnboardingScope. Its InternalBindingMarker records
 * OnboardingAnalyticsLoggerImpl as the origin class, marks the binding as not a multibinding, and
 * sets rank to Integer.MIN_VALUE.
 */
package sk.o2.radost.onboarding

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
@InternalBindingMarker(
  originClass = OnboardingAnalyticsLoggerImpl::class,
  isMultibinding = false,
  rank = java.lang.Integer.MIN_VALUE
)
@Module
public interface OnboardingAnalyticsLoggerImpl_FaceRecoLogger_OnboardingScope_BindingModule_4be51423
