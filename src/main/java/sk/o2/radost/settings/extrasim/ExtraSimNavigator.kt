package sk.o2.radost.settings.extrasim

/**
 * Marker type that ExtraSimController implements.
 */
interface ExtraSimNavigator // no ExtraSimNavigator methods
