/*
 * Dagger factory that makes a CreditProviderImpl from the di package through its no-argument
 * constructor, building a fresh instance on every get() call.
 */
package sk.o2.radost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sk.o2.radost.di.CreditProviderImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditProviderImpl_Factory implements Factory<CreditProviderImpl> {
  @Override
  public CreditProviderImpl get() {
    return new CreditProviderImpl();
  }

  /**
   * Returns the one factory kept in InstanceHolder; it holds no state, so all callers can share
   * it.
   */
  public static CreditProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nested holder class is initialized on first access to INSTANCE, so the shared factory is built
   * only when create() first runs.
   */
  public static final class InstanceHolder {
    public static final CreditProviderImpl_Factory INSTANCE = new CreditProviderImpl_Factory();
  }
}
