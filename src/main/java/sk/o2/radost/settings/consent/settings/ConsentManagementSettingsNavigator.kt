package sk.o2.radost.settings.consent.settings

/**
 * Marker interface with no members, implemented by the settings controller.
 */
interface ConsentManagementSettingsNavigator
