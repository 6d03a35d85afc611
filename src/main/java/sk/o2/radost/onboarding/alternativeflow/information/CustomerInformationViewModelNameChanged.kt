/*
 * Passes each newly entered name to the view model's nameValidator whenever run is called.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal class CustomerInformationViewModelNameChanged(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel,
    private val name: String
) {

    suspend fun run() {
        viewModel.nameValidator.validate(name)
    }
}
