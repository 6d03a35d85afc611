/*
 * Handles a picked country by popping the picker off the router, then passing the country to the
 * target controller if it implements CountrySelectionListener; otherwise the choice is silently
 * dropped.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection

import sk.o2.country.Country
import sk.o2.radost.onboarding.CountrySelectionListener

internal class CountrySelectedHandler(private val model: CountrySelectionViewModel) : (Country) -> Unit {
    override fun invoke(country: Country) {
        val controller = model.controller
        controller.navigateBack()
        // The controller that opened the picker receives the chosen country
        (controller.targetController as? CountrySelectionListener)?.onCountrySelected(country)
    }
}
