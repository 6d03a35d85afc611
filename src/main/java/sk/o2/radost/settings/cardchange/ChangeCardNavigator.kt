package sk.o2.radost.settings.cardchange

/**
 * Navigation interface for ChangeCard.
 */
interface ChangeCardNavigator
