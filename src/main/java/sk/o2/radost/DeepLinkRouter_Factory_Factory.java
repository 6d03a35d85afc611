/*
 * Dagger factory bound to the nested DeepLinkRouter.Factory type, carrying metadata annotations
 * that name no scope or qualifier.
 */
package sk.o2.radost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkRouter_Factory_Factory implements Factory<DeepLinkRouter.Factory> {
  @Override
  public DeepLinkRouter.Factory get() {
    throw null;
  }
}
