/*
 * Dagger Factory typed to EsimReservationViewModel, whose get method is its one provider call,
 * alongside an empty companion object.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di

import dagger.internal.Factory
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationViewModel

class EsimReservationModule_EsimReservationViewModelFactory : Factory<EsimReservationViewModel> {
  override fun `get`(): EsimReservationViewModel {
    throw NullPointerException()
  }

  companion object
}
