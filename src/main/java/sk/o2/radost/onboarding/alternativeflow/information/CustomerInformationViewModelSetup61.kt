/*
 * Reduces each validation status it receives into state with ValidatorStatusStateUpdate tag 8,
 * following the same pattern as the collectors tagged 4 to 7.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.validation.ValidatorStatus

internal class CustomerInformationViewModelSetup61(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
) : FlowCollector<ValidatorStatus> {

    override suspend fun emit(value: ValidatorStatus) {
        viewModel.reduce(ValidatorStatusStateUpdate(value, 8))
    }
}
