/*
 * Shows the liveness-check failure screen and forwards retry, cancel and system back presses to
 * LivenessCheckFailViewModel. BaseController is given parentComponentClass to find
 * LivenessCheckFailParentComponent; createViewModel then builds a failure subcomponent and takes
 * its view model, and onViewModelCreated sets the texts and click listeners. No view-model state
 * is saved (Void?), and onViewModelReady is empty, so nothing here reads the view model's state.
 * Screen views are reported to analytics under the order group.
 */
package sk.o2.livenesscheck.ui.fail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.setTextResource
import sk.o2.conductor.BaseController
import sk.o2.livenesscheck.R
import sk.o2.livenesscheck.ui.di.LivenessCheckFailParentComponent
import sk.o2.radost.base.R as Radost

public class LivenessCheckFailController : BaseController<
    LivenessCheckFailViewBinding,
    LivenessCheckFailViewModel,
    LivenessCheckFailParentComponent,
    Void?,
    >(),
    Analytics.TracksScreenView {
    @get:LayoutRes
    override val layoutId: Int = R.layout.controller_liveness_check_fail

    override fun createViewBinding(view: View): LivenessCheckFailViewBinding =
        LivenessCheckFailViewBinding(view)

    /**
     * Each call creates a new failure subcomponent from the factory and takes its view model;
     * savedViewModelState is ignored.
     */
    override fun createViewModel(component: LivenessCheckFailParentComponent, savedViewModelState: Void?): LivenessCheckFailViewModel =
        component.livenessCheckFailComponentFactory.create(this).viewModel

    override fun onViewModelReady(activity: Activity, viewBinding: LivenessCheckFailViewBinding, viewModel: LivenessCheckFailViewModel, scope: ReusableMainScope): Unit = Unit

    override fun onViewModelCreated(
        activity: Activity,
        viewBinding: LivenessCheckFailViewBinding,
        viewModel: LivenessCheckFailViewModel,
        savedInstanceState: Bundle?,
    ) {
        // Both texts come from the shared Radost string resources rather than this module's R.
        viewBinding.titleTextView.setTextResource(Radost.string.general_error_dialog_title)
        viewBinding.reasonTextView.setTextResource(Radost.string.dot_liveness_check_fail_text)

        // Retry and cancel only forward to the view model, which launches the OnboardingFlow
        // calls; the controller navigates nowhere itself.
        viewBinding.retryButton.setOnClickListener {
            viewModel.retryClicked()
        }

        viewBinding.cancelButton.setOnClickListener {
            viewModel.backClicked()
        }
    }

    override val parentComponentClass: KClass<LivenessCheckFailParentComponent> = LivenessCheckFailParentComponent::class

    /**
     * The screen name is a fixed user-facing message sent as-is, so editing that text changes the
     * screen identity seen in analytics.
     */
    override val screenNameAndGroup: Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(screenName = "Ejha! Chybi\u010dka! Kontrola pohybu o\u010d\u00ed nepre\u0161la. Sk\u00fasime to spolu e\u0161te raz?", group = "order")

    /**
     * Back is handled the same as the cancel button; returning true marks the press as consumed,
     * so the default back handling is skipped.
     */
    override fun onBackPressed(): Boolean {
        viewModel.backClicked()
        return true
    }
}
