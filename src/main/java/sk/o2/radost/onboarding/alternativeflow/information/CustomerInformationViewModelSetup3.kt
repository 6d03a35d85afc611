/*
 * Forwards every surname validation status into the view model's state. run suspends for as long
 * as the status flow keeps emitting.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal class CustomerInformationViewModelSetup3(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
) {

    suspend fun run() {
        viewModel.surnameValidator.statusFlow.collect(CustomerInformationViewModelSetup31(viewModel))
    }
}
