package sk.o2.radost.onboarding.countrypicker.citizenshipselection

import sk.o2.country.Country
import sk.o2.radost.onboarding.CitizenshipSelectionListener

internal class CountrySelectionHandler(private val receiver: CitizenshipSelectionViewModel) : (Country) -> Unit {
    override fun invoke(country: Country) {
        // Closes first, then reports the choice only if targetController is a
        // CitizenshipSelectionListener; otherwise the choice is dropped.
        receiver.controller.close()
        (receiver.controller.targetController as? CitizenshipSelectionListener)?.onCitizenshipSelected(country)
    }
}
