/*
 * Callback contract for receiving the ID of a chosen issuing country.
 */
package sk.o2.radost.documenttypeselection.country

import sk.o2.country.CountryId

interface DocumentCountriesSelectionListener {
    fun onCountrySelected(countryId: CountryId)
}
