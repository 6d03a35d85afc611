/*
 * Declares no members; EasterEggGiftController implements it.
 */
package sk.o2.radost.ui.easteregg.gift

interface EasterEggGiftNavigator
