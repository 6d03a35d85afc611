/*
 * A Dagger Factory for TariffSelector with no dependencies and an empty companion.
 */
package sk.o2.radost.purchase.tariffselection

import dagger.internal.Factory

public class TariffSelector_Factory : Factory<TariffSelector> {
  override fun get(): TariffSelector = throw NullPointerException()

  public companion object
}
