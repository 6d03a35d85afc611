/*
 * Supplies TariffChanger as a new TariffChangerImpl on each get(), wiring in a dispatcher
 * provider, TariffChangeRepository and InAppNotificationsStore.
 */
package sk.o2.radost.settings.tariffchange.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.settings.tariffchange.TariffChangeRepository
import sk.o2.radost.settings.tariffchange.TariffChanger
import sk.o2.radost.settings.tariffchange.TariffChangerImpl
import sk.o2.radost.user.InAppNotificationsStore

internal class TariffChangeModule_TariffChangerFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val tariffChangeRepositoryProvider: Provider<TariffChangeRepository>,
  private val inAppNotificationsStoreProvider: Provider<InAppNotificationsStore>,
) : Factory<TariffChanger> {
  /**
   * Callers see only the TariffChanger interface. The repository Provider is read on every call,
   * so whether the repository is shared depends on how that Provider is scoped.
   */
  public override fun `get`(): TariffChanger =
      TariffChangerImpl(dispatcherProvider.get(), tariffChangeRepositoryProvider.get(),
      inAppNotificationsStoreProvider.get())

  public companion object
}
