/*
 * Marker interface with no members, implemented by CountrySelectionController.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection

interface CountrySelectionNavigator
