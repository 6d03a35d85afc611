/*
 * Drives one screen's review prompt. It triggers an evaluation, then for each signal requests
 * review info and launches the review flow over the controller's current activity, tracking an
 * event when the launch task completes.
 */
package sk.o2.inappreview.ui

import com.bluelinelabs.conductor.Controller
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.suspendCancellableCoroutine
import sk.o2.analytics.Analytics
import sk.o2.inappreview.InAppReviewConditionsEvaluator
import kotlin.coroutines.resume

/** Shows the review sheet over [controller]'s activity when the conditions signal. */
class InAppReviewDisplayerImpl(
    private val controller: Controller,
    private val conditionsEvaluator: InAppReviewConditionsEvaluator,
    private val reviewManager: ReviewManager,
    private val analytics: Analytics,
) : InAppReviewDisplayer {

    override suspend fun observeAndDisplay() {
        // Evaluated before collecting; the conflated channel keeps the resulting signal until this
        // collector takes it.
        conditionsEvaluator.evaluateConditions()
        conditionsEvaluator.observeConditions().collect {
            // Without an attached activity the signal is consumed and dropped.
            val activity = controller.activity ?: return@collect
            // A failed request resumes with null, which skips this signal.
            val reviewInfo = suspendCancellableCoroutine<ReviewInfo?> { continuation ->
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) task.result else null)
                }
            } ?: return@collect
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                analytics.trackEvent("in_app_review_shown")
            }
        }
    }
}
