/*
 * Shows the failed verification result: the document face photo and the selfie cropped to circles,
 * fixed title, subtitle and advice texts, and retry and cancel buttons. It follows the same
 * pattern as the done screen, but takes failViewModel from the same factory and works with a
 * VerificationFailViewModel. Texts and click listeners are set once when the view is bound. On
 * attach, the model's state is collected to load the photos. Retry, cancel and back are only
 * forwarded to the model.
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
import sk.o2.base.util.ext.setTextFromRes
import sk.o2.conductor.BaseController
import sk.o2.radost.base.R as BaseR
import sk.o2.verification.di.VerificationControllerParentComponent

class VerificationFailController : BaseController(), Analytics.TracksScreenView {

    override val layoutResId = R.layout.controller_verification_fail

    override fun createViewBinding(view: View) = VerificationFailViewBinding(view)

    /**
     * Uses the same parent component and factory as the done screen, but picks failViewModel
     * instead of viewModel.
     */
    override fun ScopableComponent.createViewModel(state: Void?): VerificationFailViewModel =
        (this as VerificationControllerParentComponent)
            .verificationControllerFactory
            .create(this@VerificationFailController)
            .failViewModel

    override fun onViewBound(
        activity: Activity,
        binding: VerificationFailViewBinding,
        model: VerificationFailViewModel,
        viewSavedState: Bundle?
    ) {
        binding.titleTextView.setTextFromRes(BaseR.string.onboarding_fail_title)
        binding.subtitleTextView.setTextFromRes(BaseR.string.onboarding_fail_subtitle)
        binding.contentTextView.setTextFromRes(BaseR.string.onboarding_fail_advice_text)

        binding.retryButton.setOnClickListener { model.retryClick() }
        binding.cancelButton.setOnClickListener { model.cancelClick() }
    }

    override fun onViewAttached(
        activity: Activity,
        binding: VerificationFailViewBinding,
        model: VerificationFailViewModel,
        viewScope: ReusableMainScope
    ) {
        viewScope.launch {
            model.state.collect { state ->
                state.documentFaceImagePath?.let { faceImagePath ->
                    binding.documentPhoto.load(File(faceImagePath)) {
                        transformations(CircleCropTransformation())
                    }
                }

                state.detectedFaceImagePath?.let { detectedFaceImagePath ->
                    binding.selfiePhoto.load(File(detectedFaceImagePath)) {
                        transformations(CircleCropTransformation())
                    }
                }
            }
        }
    }

    override fun getComponentClass() = VerificationControllerParentComponent::class

    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
            "Ej ej! Nejak sa na seba nepodobáš!",
            "order"
        )

    override fun onBackPressed(): Boolean {
        val model = viewModel as VerificationFailViewModel
        model.backClick()
        // Returning true keeps the press from being handled further; the model's backClick decides
        // the navigation.
        return true
    }
}
