package sk.o2.radost.purchase.tariffselection.di

import dev.zacsweers.metro.ContributesTo

@ContributesTo
interface TariffSelectionControllerGraph {
  /**
   * Exposes the factory so the controller can build its view model.
   */
  val tariffSelectionViewModelFactory: TariffSelectionViewModelFactory
}
