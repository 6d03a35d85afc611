/*
 * Shows the face capture failure screen: a title, a reason and two buttons whose clicks go to
 * FaceCaptureFailViewModel, which forwards them to the onboarding flow. The view model comes from
 * a FaceCaptureFailComponent built from the parent scope component, and the back button is routed
 * to the same handler as the cancel button.
 */
package sk.o2.facecapture.ui.fail

import android.app.Activity
import android.os.Bundle
import android.view.View
import sk.o2.analytics.Analytics
import sk.o2.base.di.ScopableComponent
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.setTextFromResource
import sk.o2.conductor.BaseController
import sk.o2.facecapture.R
import sk.o2.facecapture.ui.di.FaceCaptureFailParentComponent

class FaceCaptureFailController :
    BaseController<FaceCaptureFailViewBinding, FaceCaptureFailViewModel, Nothing?>(),
    Analytics.TracksScreenView {

    override val layoutId: Int
        get() = R.layout.controller_face_capture_fail

    /**
     * Screen name and the group "order" reported when analytics tracks this screen view.
     */
    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup(
            "Ejha! Chybička! Táto fotka ti fakt nevyšla. Skús to ešte raz s dobrým svetlom, pevnou rukou a hlavne s radosťou!",
            "order"
        )

    override fun createViewBinding(view: View) = FaceCaptureFailViewBinding(view)

    /**
     * Throws ClassCastException unless the parent implements FaceCaptureFailParentComponent; each
     * call builds a new subcomponent with this controller bound and takes its view model.
     */
    override fun createViewModel(
        parent: ScopableComponent,
        savedState: Nothing?,
    ) = (parent as FaceCaptureFailParentComponent)
        .faceCaptureFailComponentFactory.create(this)
        .viewModel

    override fun onViewBound(
        activity: Activity,
        binding: FaceCaptureFailViewBinding,
        model: FaceCaptureFailViewModel,
        viewScope: ReusableMainScope,
    ) {
    }

    override fun bindViews(
        activity: Activity,
        binding: FaceCaptureFailViewBinding,
        model: FaceCaptureFailViewModel,
        savedViewState: Bundle?,
    ) {
        binding.titleTextView.setTextFromResource(sk.o2.radost.base.R.string.general_error_dialog_title)
        binding.reasonTextView.setTextFromResource(sk.o2.radost.base.R.string.face_capture_fail_title)
        binding.retryButton.setOnClickListener {
            model.retryClicked()
        }
        binding.cancelButton.setOnClickListener {
            model.backClicked()
        }
    }

    /**
     * Returning true consumes the press, so default back navigation is skipped and the onboarding
     * flow alone decides where to go.
     */
    override fun onBackPressed(): Boolean {
        viewModel.backClicked()
        return true
    }

    override fun getViewModelClass() = FaceCaptureFailParentComponent::class
}
