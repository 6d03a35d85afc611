/*
 * Provides CreditProvider instances to the Dagger dependency graph as a Factory, with one shared
 * factory object reachable through a nested holder class.
 */
package sk.o2.radost.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sk.o2.services.CreditProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriberImplModule_CreditProviderFactory implements Factory<CreditProvider> {
  @Override
  public CreditProvider get() {
    // Nothing is cached here; each get() builds a new CreditProviderImpl.
    return new CreditProviderImpl();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, so loading the factory
   * class alone allocates nothing.
   */
  public static final class InstanceHolder {
    public static final SubscriberImplModule_CreditProviderFactory INSTANCE = new SubscriberImplModule_CreditProviderFactory();
  }
}
