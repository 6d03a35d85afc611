/*
 * Supplies an InstallIdProvider for dependency injection by pairing a key-value store from the
 * given factory with a RealUuidGenerator. Every get call builds a new provider instance.
 */
package sk.o2.install.di

import dagger.internal.Factory
import sk.o2.install.InstallIdProvider
import sk.o2.install.InstallIdProviderImpl
import sk.o2.keyvaluestore.KeyValueStoreImpl_Factory
import sk.o2.uuid.RealUuidGenerator

class InstallIdModule_InstallIdProviderFactory(
  private val keyValueStoreProvider: KeyValueStoreImpl_Factory
) : Factory<InstallIdProvider> {
  override fun get(): InstallIdProvider {
    return InstallIdProviderImpl(keyValueStoreProvider.get(), RealUuidGenerator())
  }

  companion object
}
