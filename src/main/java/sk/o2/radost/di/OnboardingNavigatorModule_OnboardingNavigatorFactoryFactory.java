/*
 * Dagger factory for the onboarding navigator module's OnboardingNavigator.Factory binding,
 * building a new OnboardingNavigatorFactoryImpl on each get() call.
 */
package sk.o2.radost.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sk.o2.radost.OnboardingNavigatorFactoryImpl;
import sk.o2.radost.onboarding.OnboardingNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingNavigatorModule_OnboardingNavigatorFactoryFactory implements Factory<OnboardingNavigator.Factory> {
  /**
   * Returns the implementation as the nested interface type, so consumers depend only on
   * OnboardingNavigator.Factory.
   */
  @Override
  public OnboardingNavigator.Factory get() {
    return new OnboardingNavigatorFactoryImpl();
  }

  public static final class InstanceHolder {
  }
}
