/*
 * Callback that receives one Country through onCountryClicked.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.onboarding.country.Country

interface CountriesClickListener {
    fun onCountryClicked(country: Country)
}
