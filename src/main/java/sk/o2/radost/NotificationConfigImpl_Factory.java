/*
 * Dagger factory that builds a NotificationConfigImpl around an Android Context drawn from an
 * injected provider, creating a new config object each time get() is called.
 */
package sk.o2.radost;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationConfigImpl_Factory implements Factory<NotificationConfigImpl> {
  /**
   * Kept as the general Provider type, although the constructor accepts only an InstanceFactory,
   * which hands back the single Context it wraps.
   */
  public final Provider<Context> contextProvider;

  public NotificationConfigImpl_Factory(InstanceFactory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationConfigImpl get() {
    // The Context is fetched at call time rather than at construction, so the config is built with
    // whatever the provider returns then.
    return new NotificationConfigImpl(contextProvider.get());
  }
}
