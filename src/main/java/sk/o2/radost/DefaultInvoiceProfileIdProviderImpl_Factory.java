/*
 * Dagger factory that makes a DefaultInvoiceProfileIdProviderImpl with its no-argument
 * constructor, so each get() call yields a new, unshared instance and needs no dependencies from
 * the graph.
 */
package sk.o2.radost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultInvoiceProfileIdProviderImpl_Factory implements Factory<DefaultInvoiceProfileIdProviderImpl> {
  @Override
  public DefaultInvoiceProfileIdProviderImpl get() {
    return new DefaultInvoiceProfileIdProviderImpl();
  }

  public static final class InstanceHolder {
  }
}
