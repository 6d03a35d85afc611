/*
 * Dagger factory for the GoneInterceptor.Callback binding of the app module, supplying a no-op
 * smart-ID elevation expiry callback.
 */
package sk.o2.radost.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import sk.o2.net.GoneInterceptor;
import sk.o2.radost.NoOpSmartIdElevationExpiredCallback;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppImplModule_SubscriberSmartIdElevationExpiredCallbackFactory implements Factory<GoneInterceptor.Callback> {
  /**
   * Declared as the interface type so the interceptor only sees the callback contract; each call
   * constructs a separate NoOpSmartIdElevationExpiredCallback.
   */
  @Override
  public GoneInterceptor.Callback get() {
    return new NoOpSmartIdElevationExpiredCallback();
  }

  public static final class InstanceHolder {
    public static final AppImplModule_SubscriberSmartIdElevationExpiredCallbackFactory INSTANCE = new AppImplModule_SubscriberSmartIdElevationExpiredCallbackFactory();
  }
}
