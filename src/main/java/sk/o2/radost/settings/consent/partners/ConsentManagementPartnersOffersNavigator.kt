/*
 * Empty marker interface; the partner-offers controller implements it.
 */
package sk.o2.radost.settings.consent.partners

interface ConsentManagementPartnersOffersNavigator
