/*
 * Dagger factory for the app module's ControllerRegistry binding, exposing the interface type
 * while building a new ControllerRegistryImpl on each get() call.
 */
package sk.o2.radost.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sk.o2.radost.ControllerRegistryImpl;
import sk.o2.radost.base.ControllerRegistry;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppImplModule_ControllerRegistryFactory implements Factory<ControllerRegistry> {
  @Override
  public ControllerRegistry get() {
    return new ControllerRegistryImpl();
  }

  /**
   * Holder class keeps one stateless factory, created when INSTANCE is first read, so callers can
   * share it.
   */
  public static final class InstanceHolder {
    public static final AppImplModule_ControllerRegistryFactory INSTANCE = new AppImplModule_ControllerRegistryFactory();
  }
}
