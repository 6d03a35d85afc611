/*
 * A marker interface with no members; TariffServicesController implements it and passes itself to
 * the view model as the navigator.
 */
package sk.o2.radost.settings.tariffservices

interface TariffServicesNavigator
