/*
 * Fills analytics event parameters, setting result to retry for the error retry event.
 */
package sk.o2.ocr.ui.documentcapture

import sk.o2.analytics.Analytics

internal object ErrorRetryResultTracker : (Analytics.Params) -> Unit {
    override fun invoke(params: Analytics.Params) {
        params["result"] = "retry"
    }
}
