/*
 * Shows the face-capture instructions screen. bindViews fills the header, subtitle, four bullets
 * and an HTML consent note from string resources, then wires the agree, cancel and note clicks to
 * the view model. The agree path reads the consent URL and the personal number from the view
 * model's current state, then launches actionButtonClick on the model's scope. Both the cancel
 * button and the system back press go to backClicked. Analytics records the screen under a fixed
 * name and group.
 */
package sk.o2.facecapture.ui.instructions

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Loading
import sk.o2.base.di.ScopableComponent
import sk.o2.base.ui.SavedState
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.setTextRes
import sk.o2.base.util.fromHtml
import sk.o2.conductor.BaseController
import sk.o2.facecapture.ui.di.FaceCaptureInstructionsParentComponent
import sk.o2.radost.base.R
import sk.o2.text.Texts

class FaceCaptureInstructionsController :
    BaseController<FaceCaptureInstructionsViewModel, FaceCaptureInstructionsViewBinding>(),
    Analytics.TracksScreenView {

    override val screenNameAndGroup
        get() = Analytics.ScreenNameAndGroup("Teraz sa ukáž!", "order")

    override val viewModelClass = FaceCaptureInstructionsParentComponent::class
    override val layoutId = sk.o2.facecapture.R.layout.controller_face_capture_instuctions
    override fun createViewBinding(view: View) = FaceCaptureInstructionsViewBinding(view)

    /**
     * The component is cast to the parent component, so a component of any other type throws
     * ClassCastException. The saved state is ignored.
     */
    override fun createViewModel(component: ScopableComponent, state: SavedState?) =
        (component as FaceCaptureInstructionsParentComponent)
            .faceCaptureInstructionsComponentFactory
            .create(this)
            .viewModel

    /**
     * Builds the text sent with the consent by joining the consent string, a space and consentUrl.
     * For example, text "T" and URL "U" give "T U". A null personal number is sent as an empty
     * string.
     */
    private fun launchActionButtonClick(model: FaceCaptureInstructionsViewModel) {
        val consentText = Texts(R.string.instruction_face_capture_consent_text)
        // Ignore clicks while the consent request is still loading
        if (model.state.value.biometricConsentSignal !is Loading) {
            val twoParts = model.state.value.consentUrl
            val combinedText = consentText + " " + twoParts
            val personalNumberString = model.state.value.personalNumber.orEmpty()
            // actionButtonClick is called from the model's own coroutine scope, not directly from
            // the click listener.
            model.scope.launch {
                model.actionButtonClick(combinedText, personalNumberString)
            }
        }
    }

    /**
     * Nothing is set up on attach, because all wiring happens in bindViews.
     */
    override fun onViewAttached(
        activity: Activity,
        viewBinding: FaceCaptureInstructionsViewBinding,
        viewModel: FaceCaptureInstructionsViewModel,
        scope: ReusableMainScope,
    ) {
    }

    override fun bindViews(
        activity: Activity,
        viewBinding: FaceCaptureInstructionsViewBinding,
        viewModel: FaceCaptureInstructionsViewModel,
        savedViewState: Bundle?,
    ) {
        with(viewBinding) {
            headerTextView.setTextRes(R.string.instruction_face_capture_title)
            instructionTextView.setTextRes(R.string.instruction_face_capture_subtitle)
            explanationTextView.setTextRes(R.string.instruction_face_capture_bullets_title)
            contentBullet1TextView.setTextRes(R.string.instruction_face_capture_bullet_1)
            contentBullet2TextView.setTextRes(R.string.instruction_face_capture_bullet_2)
            contentBullet3TextView.setTextRes(R.string.instruction_face_capture_bullet_3)
            contentBullet4TextView.setTextRes(R.string.instruction_face_capture_bullet_4)
            // The consent string is rendered through fromHtml rather than setTextRes, so any
            // markup in it shows as formatting.
            noteTextView.text = fromHtml(Texts(R.string.instruction_face_capture_consent_text))
            agreeButton.setOnClickListener { launchActionButtonClick(viewModel) }
            cancelButton.setOnClickListener { viewModel.backClicked() }
            noteLayout.setOnClickListener { viewModel.onConsentLinkClicked() }
        }
    }

    /**
     * Returns true so the press counts as handled, which leaves navigation to backClicked in the
     * view model.
     */
    override fun onBackPressed(): Boolean {
        val model = viewModel
        model.scope.launch {
            model.backClicked()
        }
        return true
    }
}
