/*
 * Reduces each birth number validation status into state with ValidatorStatusStateUpdate tag 7,
 * which differs from the tags 4, 5, 6 and 8 used by the sibling collectors.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.validation.ValidatorStatus

internal class CustomerInformationViewModelSetup51(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
) : FlowCollector<ValidatorStatus> {

    override suspend fun emit(value: ValidatorStatus) {
        viewModel.reduce(ValidatorStatusStateUpdate(value, 7))
    }
}
