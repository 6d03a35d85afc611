/*
 * Memberless type the contact controller implements and hands to its view model.
 */
package sk.o2.radost.ui.easteregg.contact

interface EasterEggContactNavigator
