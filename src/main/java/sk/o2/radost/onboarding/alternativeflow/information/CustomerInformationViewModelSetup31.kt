/*
 * Reduces each surname validation status into state with ValidatorStatusStateUpdate tag 5, which
 * differs from the tags 4, 6, 7 and 8 used by the sibling collectors.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.validation.ValidatorStatus

internal class CustomerInformationViewModelSetup31(
    private val viewModel: sk.o2.radost.onboarding.alternativeflow.information.CustomerInformationViewModel
) : FlowCollector<ValidatorStatus> {

    override suspend fun emit(value: ValidatorStatus) {
        viewModel.reduce(ValidatorStatusStateUpdate(value, 5))
    }
}
