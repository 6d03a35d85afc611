/*
 * Empty interface that the promo code controller implements and hands to its view model.
 */
package sk.o2.radost.settings.applypromocode

interface ApplyPromoCodeNavigator
