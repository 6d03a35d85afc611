/*
 * Dagger factory bound to OnboardingLoggedOutUiHelper, whose metadata annotations name no scope or
 * qualifier.
 */
package sk.o2.radost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingLoggedOutUiHelper_Factory implements Factory<OnboardingLoggedOutUiHelper> {
  @Override
  public OnboardingLoggedOutUiHelper get() {
    throw null;
  }
}
