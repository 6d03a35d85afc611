/*
 * Holds two collectors of the resolved scan state. One logs every value onto the current user
 * action. The other reacts only to Success, by sending an analytics event and then notifying the
 * onboarding flow.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateCollector(
    private val viewModel: DocumentCaptureViewModel,
) : FlowCollector<ScanState> {
    override suspend fun emit(value: ScanState) {
        // Nothing is recorded while userAction is null.
        viewModel.userAction?.addInfo("resolved_scan_state=$value")
    }
}

/**
 * The other collector of the resolved scan state: reports a successful capture.
 */
internal class ScanStateSuccessCollector(
    private val viewModel: DocumentCaptureViewModel,
) : FlowCollector<ScanState> {

    override suspend fun emit(value: ScanState) {
        // States other than Success fall through and trigger nothing.
        when (value) {
            is ScanState.Success -> {
                viewModel.analytics.trackEvent("document_capture") {
                    put("result", "success")
                }
                viewModel.onboardingFlow.onCaptureSuccess()
            }

            else -> {
            }
        }
    }
}
