/*
 * Screen that explains the liveness check before it starts. The base controller inflates the
 * layout, wraps it in the view binding and builds the view model through the parent component.
 * onViewCreated then fills the texts from string resources and sends button clicks and back
 * presses to the view model.
 */
package sk.o2.livenesscheck.ui.instructions

import android.app.Activity
import android.os.Bundle
import android.view.View
import sk.o2.analytics.Analytics
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.livenesscheck.R
import sk.o2.livenesscheck.ui.di.LivenessCheckInstructionsParentComponent

class LivenessCheckInstructionsController :
    BaseController<LivenessCheckInstructionsViewBinding, LivenessCheckInstructionsViewModel, Nothing, LivenessCheckInstructionsParentComponent>(),
    Analytics.TracksScreenView {

    /**
     * The state type is Nothing, so state can only be null and the view model is built from the
     * component alone; the factory receives this controller.
     */
    override fun createViewModel(component: LivenessCheckInstructionsParentComponent, state: Nothing?): LivenessCheckInstructionsViewModel = component.livenessCheckInstructionsComponentFactory.create(this).viewModel

    override fun createViewBinding(view: View): LivenessCheckInstructionsViewBinding = LivenessCheckInstructionsViewBinding(view)

    override fun getLayoutResId(): Int = R.layout.controller_liveness_check_instructions

    /**
     * Nothing is collected while attached; all texts are set once in onViewCreated.
     */
    override fun onAttached(activity: Activity, ui: LivenessCheckInstructionsViewBinding, viewModel: LivenessCheckInstructionsViewModel, scope: ReusableMainScope) = Unit

    override fun onViewCreated(activity: Activity, ui: LivenessCheckInstructionsViewBinding, viewModel: LivenessCheckInstructionsViewModel, savedViewState: Bundle?) = ui.run {
        headerTextView.setTextRes(sk.o2.radost.base.R.string.instruction_liveness_title)
        instructionTextView.setTextRes(sk.o2.radost.base.R.string.instruction_liveness_subtitle)
        explanationTextView.setTextRes(sk.o2.radost.base.R.string.instruction_liveness_bullets_title)
        contentBullet1TextView.setTextRes(sk.o2.radost.base.R.string.instruction_liveness_bullet_1)
        contentBullet2TextView.setTextRes(sk.o2.radost.base.R.string.instruction_liveness_bullet_2)
        contentBullet3TextView.setTextRes(sk.o2.radost.base.R.string.instruction_liveness_bullet_3)
        agreeButton.setTextRes(sk.o2.radost.base.R.string.letsgo_button)
        cancelButton.setTextRes(sk.o2.radost.base.R.string.cancel_button)

        // The transaction id is read from the current state at click time. While it is null the
        // tap does nothing, so agreeClicked never receives null.
        agreeButton.setOnClickListener { viewModel.state.value.transactionId?.let { viewModel.agreeClicked(it) } }
        cancelButton.setOnClickListener { viewModel.cancelClicked() }
    }

    override val parentComponentClass get() = LivenessCheckInstructionsParentComponent::class

    /**
     * Reports this screen under the order group for screen-view analytics.
     */
    override val screenNameAndGroup get() = Analytics.ScreenNameAndGroup("To budeš kukať!", "order")

    /**
     * Returning true consumes the back press, so default back navigation does not run and the view
     * model's backClicked decides what happens.
     */
    override fun onBackPressed(): Boolean {
        requireViewModel().backClicked()
        return true
    }
}
