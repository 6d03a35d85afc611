/*
 * Single-callback contract for reporting the DocumentCountry chosen on the country-selection
 * screen.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import sk.o2.facereco.documentreview.DocumentCountry

interface DocumentCountrySelectionListener {
    fun onCountrySelected(documentCountry: DocumentCountry)
}
