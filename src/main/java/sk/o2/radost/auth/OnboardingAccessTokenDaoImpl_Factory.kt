/*
 * Each get() takes a key-value store from KeyValueStoreImpl_Factory and wraps it in a new
 * OnboardingAccessTokenDaoImpl.
 */
package sk.o2.radost.auth

import dagger.internal.Factory
import sk.o2.keyvaluestore.KeyValueStoreImpl_Factory

public class OnboardingAccessTokenDaoImpl_Factory(
  private val keyValueStore: KeyValueStoreImpl_Factory,
) : Factory<OnboardingAccessTokenDaoImpl> {
  override fun `get`(): OnboardingAccessTokenDaoImpl =
      OnboardingAccessTokenDaoImpl(keyValueStore.get())

  public companion object
}
