/*
 * Dagger factory bound to AppStartComponentsInitializer, whose empty scope and qualifier metadata
 * annotations name no scope or qualifier for the binding.
 */
package sk.o2.radost;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStartComponentsInitializer_Factory implements Factory<AppStartComponentsInitializer> {
  @Override
  public AppStartComponentsInitializer get() {
    throw null;
  }
}
