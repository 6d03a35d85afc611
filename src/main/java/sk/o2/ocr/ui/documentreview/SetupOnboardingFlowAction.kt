/*
 * Watches onboarding state and hands each changed transaction id, including null, to
 * TransactionIdCollector.
 */
package sk.o2.ocr.ui.documentreview

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SetupOnboardingFlowAction(
    private val viewModel: DocumentReviewViewModel,
) {
    suspend operator fun invoke() {
        // A null onboarding state maps to a null id, and distinctUntilChanged stops a repeated id
        // from triggering another reload.
        viewModel.onboardingFlow.state.asFlow()
            .map { it?.transactionId }
            .distinctUntilChanged()
            .collect(TransactionIdCollector(viewModel))
    }
}
