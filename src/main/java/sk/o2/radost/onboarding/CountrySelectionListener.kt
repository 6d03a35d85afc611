/*
 * Receives the country the user picked.
 */
package sk.o2.radost.onboarding

import sk.o2.country.Country

interface CountrySelectionListener {
    fun onCountrySelected(country: Country)
}
