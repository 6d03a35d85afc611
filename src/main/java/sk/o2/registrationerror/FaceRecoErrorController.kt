/*
 * Shows an error screen with a fixed I/O-error title, an HTML message, and retry and cancel
 * buttons. createViewModel reads the exit route and the API error code from the argument bundle.
 * It passes them, with this controller as child component manager, to a component factory taken
 * from the parent component. setupView and onBackPressed then forward the button presses and the
 * back press to that view model.
 */
package sk.o2.registrationerror

import android.app.Activity
import android.os.Bundle
import android.view.View
import sk.o2.analytics.Analytics
import sk.o2.base.di.ScopableComponent
import sk.o2.base.ui.SavedState
import sk.o2.base.ui.ViewBinding
import sk.o2.base.ui.ViewModel
import sk.o2.base.util.fromHtml
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.registrationerror.di.FaceRecoErrorControllerParentComponent
import sk.o2.text.Texts

internal class FaceRecoErrorController(
    bundle: Bundle
) : BaseController(bundle), Analytics.TracksScreenView {
    override val layoutId: Int
        get() = R.layout.controller_registration_error

    override fun createViewBinding(view: View): ViewBinding {
        return FaceRecoErrorViewBinding(view)
    }

    /**
     * Assumes the injected component is the type declared in parentComponentClass; any other
     * component fails this cast with a ClassCastException.
     */
    override fun createViewModel(component: ScopableComponent, state: SavedState): ViewModel {
        val parentComponent = component as FaceRecoErrorControllerParentComponent
        // Example: with no exit_via stored, getInt returns -1, which resolves to ExitVia.NONE. A
        // stored value must be a valid ordinal, because one at or beyond entries.size throws
        // IndexOutOfBoundsException.
        val exitViaCode = args.getInt("exit_via", -1)
        // A negative ordinal means no exit route was passed
        val exitVia = (if (exitViaCode < 0) null else OnboardingFlow.ExitVia.entries[exitViaCode])
            ?: OnboardingFlow.ExitVia.NONE
        // A missing api_error_code reads as -1 and is passed on unchanged.
        val apiErrorCode = args.getInt("api_error_code", -1)
        return parentComponent.faceRecoErrorComponentFactory.create(
            childComponentManager = this,
            exitVia = exitVia,
            apiErrorCode = apiErrorCode,
        ).viewModel
    }

    /**
     * Hands the press to backClicked and returns true to report it as handled.
     */
    override fun onBackPressed(): Boolean {
        val viewModel = viewModel as FaceRecoErrorViewModel
        viewModel.backClicked()
        return true
    }

    override fun setupView(activity: Activity, viewBinding: ViewBinding, model: ViewModel, savedInstanceState: Bundle?) {
        val binding = viewBinding as FaceRecoErrorViewBinding
        val model = model as FaceRecoErrorViewModel
        binding.titleTextView.setTextRes(sk.o2.radost.base.R.string.io_error_dialog_title)
        // The message is read through Texts and parsed as HTML, so any markup in the resource
        // renders as styled text.
        binding.reasonTextView.text = Texts.get(sk.o2.radost.base.R.string.io_error_dialog_message).fromHtml()

        binding.retryButton.setOnClickListener {
            model.retry()
        }

        binding.cancelButton.setOnClickListener {
            model.cancel()
        }
    }
    override val parentComponentClass = FaceRecoErrorControllerParentComponent::class

    override fun bindViewModel(activity: Activity, viewBinding: ViewBinding, model: ViewModel, scope: ReusableMainScope) {
        val binding = viewBinding as FaceRecoErrorViewBinding
        val model = model as FaceRecoErrorViewModel
    }

    override val screenNameAndGroup: Analytics.ScreenNameAndGroup
        get() = Analytics.ScreenNameAndGroup("Hjúštn, máme problém", "order")
}
