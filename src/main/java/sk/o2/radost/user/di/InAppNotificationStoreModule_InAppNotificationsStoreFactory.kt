/*
 * Dagger Factory that builds an InAppNotificationsStore from a DispatcherProvider and a
 * ServicesManager. Each get() call reads both providers anew and constructs a new store, so any
 * sharing depends on the caller.
 */
package sk.o2.radost.user.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.services.ServicesManager

public class InAppNotificationStoreModule_InAppNotificationsStoreFactory(
  @JvmField public val dispatcherProvider: Provider<DispatcherProvider>,
  @JvmField public val servicesManagerProvider: Provider<ServicesManager>
) : Factory<InAppNotificationsStore> {
  override fun `get`(): InAppNotificationsStore =
      InAppNotificationsStore(dispatcherProvider.get(), servicesManagerProvider.get())

  public companion object
}
