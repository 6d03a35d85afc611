/*
 * Empty marker interface, implemented by the offers controller and passed as navigation.
 */
package sk.o2.radost.settings.consent.radost

interface ConsentManagementOffersNavigator
