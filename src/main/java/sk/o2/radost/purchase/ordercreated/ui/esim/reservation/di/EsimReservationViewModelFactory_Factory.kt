package sk.o2.radost.purchase.ordercreated.ui.esim.reservation.di

import dagger.internal.Factory

/**
 * get() always throws NullPointerException, so this Factory must never be called.
 */
public class EsimReservationViewModelFactory_Factory :
    Factory<EsimReservationViewModelFactory> {
  // Instances are not created through this factory.
  override fun get(): EsimReservationViewModelFactory = throw NullPointerException()

  public companion object
}
