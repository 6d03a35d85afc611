/*
 * Adapter click listener that holds the controller and declares no members of its own.
 */
package sk.o2.radost.onboarding.alternativeflow.information

class CountriesDialogControllerClickListener(private val controller: CountriesDialogController) : CountriesAdapter.ClickListener {
}
