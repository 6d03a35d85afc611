/*
 * Projection of one easterEgg row, holding the gift and opened flag read for a subscriber.
 */
package sk.o2.radost.easteregg

public data class EasterEggs(
  public val gift: EasterEggGift?,
  public val isOpened: Boolean,
)
