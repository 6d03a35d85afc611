/*
 * Bundles the injected dispatcher provider and tariff repository, the two view model arguments
 * that come from the graph.
 */
package sk.o2.radost.purchase.tariffselection.dialog.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.tariff.TariffRepositoryImpl

/**
 * Metro constructs it, so both parameter types must be bound in the graph.
 */
@Inject
class TariffSelectionDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val tariffRepository: TariffRepositoryImpl,
)
