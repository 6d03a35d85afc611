/*
 * Supplies a DotInitializer.LicenseResourceProvider to Dagger by delegating to the shared
 * OnboardingImplModule instance. The factory is stateless, so InstanceHolder keeps one reusable
 * copy.
 */
package sk.o2.radost.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sk.o2.radost.dot.DotInitializer;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnboardingImplModule_DotLicenseResourceProviderFactory implements Factory<DotInitializer.LicenseResourceProvider> {
  @Override
  public DotInitializer.LicenseResourceProvider get() {
    // Asks the module anew on every call, with no caching in this factory.
    return OnboardingImplModule.INSTANCE.dotLicenseResourceProvider();
  }

  public static final class InstanceHolder {
    public static final OnboardingImplModule_DotLicenseResourceProviderFactory INSTANCE = new OnboardingImplModule_DotLicenseResourceProviderFactory();
  }
}
