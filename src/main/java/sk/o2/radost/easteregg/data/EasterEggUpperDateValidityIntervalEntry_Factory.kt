/*
 * A stateless Dagger Factory object. Every get() returns a new
 * EasterEggUpperDateValidityIntervalEntry built with no arguments.
 */
package sk.o2.radost.easteregg.data

import dagger.internal.Factory

public object EasterEggUpperDateValidityIntervalEntry_Factory : Factory<EasterEggUpperDateValidityIntervalEntry> {
  override fun get(): EasterEggUpperDateValidityIntervalEntry = EasterEggUpperDateValidityIntervalEntry()
}
