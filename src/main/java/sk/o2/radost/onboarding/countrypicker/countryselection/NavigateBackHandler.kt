/*
 * Back-button callback that pops the picker through the view model's controller without notifying
 * any listener.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection

internal class NavigateBackHandler(private val model: CountrySelectionViewModel) : () -> Unit {
    override fun invoke() {
        model.controller.navigateBack()
    }
}
