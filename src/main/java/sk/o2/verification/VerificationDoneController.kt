/*
 * Shows the successful end of identity verification: the face photo from the document and the
 * selfie, both cropped to circles, a title, a subtitle that carries the user's name, and an agree
 * button. The controller gets its VerificationViewModel from the parent DI component. It sets the
 * fixed texts and the click handler when the view is bound, then collects the model's state on
 * attach to refresh both photos and the subtitle. User input (agree and back) only goes to the
 * model, which decides what happens next.
 */
package sk.o2.verification

import android.app.Activity
import android.os.Bundle
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import java.io.File
import sk.o2.analytics.Analytics
import sk.o2.base.di.ScopableComponent
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.conductor.BaseController
import sk.o2.radost.base.R as BaseR
import sk.o2.text.Texts
import sk.o2.verification.di.VerificationControllerParentComponent

class VerificationDoneController : BaseController(), Analytics.TracksScreenView {

    override val layoutResId = R.layout.controller_verification_done

    override fun createViewBinding(view: View) = VerificationDoneViewBinding(view)

    /**
     * The receiver is cast to VerificationControllerParentComponent, the same class
     * getComponentClass returns. The factory builds a graph for this controller, and that graph's
     * viewModel is used.
     */
    override fun ScopableComponent.createViewModel(state: Void?): VerificationViewModel =
        (this as VerificationControllerParentComponent)
            .verificationControllerFactory
            .create(this@VerificationDoneController)
            .viewModel

    override fun onViewBound(
        activity: Activity,
        binding: VerificationDoneViewBinding,
        model: VerificationViewModel,
        viewSavedState: Bundle?
    ) {
        binding.titleTextView.text = Texts.get(BaseR.string.onboarding_done_title)
        binding.subtitleTextView.text = Texts.get(BaseR.string.onboarding_done_text)

        binding.agreeButton.setOnClickListener { model.agreeClick() }
    }

    override fun onViewAttached(
        activity: Activity,
        binding: VerificationDoneViewBinding,
        model: VerificationViewModel,
        viewScope: ReusableMainScope
    ) {
        // Collection runs in the scope handed to onViewAttached, so it starts again on each
        // attach, while texts and listeners are set only once per bound view.
        viewScope.launch {
            model.state.collect { state ->
                val verificationImagePath = state.documentFaceImagePath

                // A null path clears the image, so a photo from an earlier state does not stay
                // visible.
                if (verificationImagePath != null) {
                    binding.documentPhoto.load(File(verificationImagePath)) {
                        transformations(CircleCropTransformation())
                    }
                } else {
                    binding.documentPhoto.setImageBitmap(null)
                }

                val detectedFaceImagePath = state.detectedFaceImagePath

                if (detectedFaceImagePath != null) {
                    binding.selfiePhoto.load(File(detectedFaceImagePath)) {
                        transformations(CircleCropTransformation())
                    }
                } else {
                    binding.selfiePhoto.setImageBitmap(null)
                }

                // Replaces the plain subtitle set in onViewBound with a formatted one on every
                // state; a null user name is formatted as an empty string.
                binding.subtitleTextView.text = Texts.format(BaseR.string.onboarding_done_text, state.userName ?: "")
            }
        }
    }

    override fun getComponentClass() = VerificationControllerParentComponent::class

    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
            "Juchúúú! Overenie bolo úspešné.",
            "order"
        )

    override fun onBackPressed(): Boolean {
        val model = viewModel as VerificationViewModel

        model.backClick()

        // Back is consumed here after the model's backClick is called, so navigation is up to the
        // model.
        return true
    }
}
