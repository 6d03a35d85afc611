/*
 * Reduces each birth date validation status into state with ValidatorStatusStateUpdate tag 6,
 * which differs from the tags 4, 5, 7 and 8 used by the sibling collectors.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.validation.ValidatorStatus

internal class CustomerInformationViewModelSetup41(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
) : FlowCollector<ValidatorStatus> {

    override suspend fun emit(value: ValidatorStatus) {
        viewModel.reduce(ValidatorStatusStateUpdate(value, 6))
    }
}
