/*
 * A Dagger factory that, on each get(), takes a KeyValueStore from the store factory and wraps it
 * in a new OnboardingAccessTokenDaoImpl.
 */
package sk.o2.radost.auth.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.keyvaluestore.KeyValueStoreImpl_Factory
import sk.o2.radost.auth.OnboardingAccessTokenDao
import sk.o2.radost.auth.OnboardingAccessTokenDaoImpl

class OnboardingAuthModule_OnboardingAuthDaoFactory(
  keyValueStore: KeyValueStoreImpl_Factory,
) : Factory<OnboardingAccessTokenDao> {
  /**
   * The out projection lets the concrete store factory be held as a provider of some KeyValueStore
   * subtype.
   */
  val keyValueStoreProvider: Provider<out KeyValueStore> = keyValueStore

  override fun get(): OnboardingAccessTokenDao {
    val store: KeyValueStore = keyValueStoreProvider.get()
    return OnboardingAccessTokenDaoImpl(store)
  }

  companion object
}
