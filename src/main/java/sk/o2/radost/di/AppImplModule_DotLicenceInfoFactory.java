/*
 * Dagger factory for the app module's DotLicenceInfo binding from the facereco package, returning
 * a newly constructed DotLicenceInfo on each get() call.
 */
package sk.o2.radost.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sk.o2.facereco.DotLicenceInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppImplModule_DotLicenceInfoFactory implements Factory<DotLicenceInfo> {
  @Override
  public DotLicenceInfo get() {
    return new DotLicenceInfo();
  }

  /**
   * INSTANCE is created once, when this holder class is first initialized; the factory has no
   * fields, so sharing it is harmless.
   */
  public static final class InstanceHolder {
    public static final AppImplModule_DotLicenceInfoFactory INSTANCE = new AppImplModule_DotLicenceInfoFactory();
  }
}
