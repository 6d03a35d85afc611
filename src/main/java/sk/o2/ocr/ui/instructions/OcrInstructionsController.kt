/*
 * Renders an instructions screen whose texts are fixed resources and whose continue button follows
 * the view model's processing state. The view model comes from a subcomponent created with this
 * controller, so the controller can serve as the OcrInstructionsDialogDisplayer that pushes error
 * dialogs. onViewCreated sets texts and click handlers once, and onViewAttached collects uiState
 * to update the continue button. Both a continue tap and a fully granted permission result for
 * request code 101 call onContinueClick. A denial pushes the camera permissions dialog only when
 * the system will no longer show a rationale.
 */
package sk.o2.ocr.ui.instructions

import android.app.Activity
import android.os.Bundle
import android.view.View
import sk.o2.analytics.Analytics
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.pushController
import sk.o2.ocr.R
import sk.o2.ocr.ui.instructions.di.OcrInstructionsControllerComponent
import sk.o2.permissions.requester.PermissionRequester
import sk.o2.radost.base.R as BaseR
import sk.o2.radost.base.ui.DefaultErrorDialogController
import sk.o2.radost.base.ui.permissions.CameraPermissionsDialogController

class OcrInstructionsController : BaseController<OcrInstructionsViewBinding, OcrInstructionsViewModel, OcrInstructionsControllerComponent.ParentComponent, Nothing>(), OcrInstructionsDialogDisplayer, Analytics.TracksScreenView {

    override val layoutId get() = R.layout.controller_ocr_instructions

    /**
     * Refers to the parent component interface, matching the third type argument, rather than to
     * OcrInstructionsViewModel.
     */
    override val viewModelClass get() = OcrInstructionsControllerComponent.ParentComponent::class

    /**
     * Screen name and group reported through Analytics.TracksScreenView; the name string is passed
     * exactly as written.
     */
    override val screenNameAndGroup get() = Analytics.ScreenNameAndGroup("Ukáž občiansky!", "order")

    override fun createViewBinding(view: View) = OcrInstructionsViewBinding(view)

    /**
     * savedState is typed Nothing?, so it is always null; each call builds a new subcomponent for
     * this controller and takes its viewModel.
     */
    override fun createViewModel(component: OcrInstructionsControllerComponent.ParentComponent, savedState: Nothing?) =
        component.ocrInstructionsComponentFactory.createComponent(this).viewModel

    override fun onViewCreated(activity: Activity, viewBinding: OcrInstructionsViewBinding, viewModel: OcrInstructionsViewModel, savedInstanceState: Bundle?) {

        viewBinding.headerTextView.setTextRes(BaseR.string.instruction_ocr_title)
        viewBinding.instructionTextView.setTextRes(BaseR.string.instruction_ocr_subtitle)
        viewBinding.explanationTextView.setTextRes(BaseR.string.instruction_ocr_bullets_title)
        viewBinding.contentBullet1TextView.setTextRes(BaseR.string.instruction_ocr_bullet_1)
        viewBinding.contentBullet2TextView.setTextRes(BaseR.string.instruction_ocr_bullet_2)
        viewBinding.contentBullet3TextView.setTextRes(BaseR.string.instruction_ocr_bullet_3)
        viewBinding.contentBullet4TextView.setTextRes(BaseR.string.instruction_ocr_bullet_4)
        viewBinding.moreInfoButton.setTextRes(BaseR.string.instruction_ocr_explanation_button)

        viewBinding.moreInfoButton.setOnClickListener {
            router.pushController("ocr_info") { OcrInfoDialogController() }
        }

        viewBinding.continueButton.setOnClickListener { viewModel.onContinueClick() }

        viewBinding.toolbar.setProgress(20)
        // Back removes only this controller from the router, leaving the controllers beneath it in
        // place.
        viewBinding.toolbar.setOnBackBehavior(
            onClick = {
                router.popController(this)
            }
        )
    }

    override fun onViewAttached(activity: Activity, viewBinding: OcrInstructionsViewBinding, viewModel: OcrInstructionsViewModel, scope: ReusableMainScope) {

        scope.launchWhenStarted {
            // While isProcessing is true the button is disabled and shows the processing label, so
            // a second tap cannot start another continue until the state changes.
            viewModel.uiState.collect { uiState ->
                viewBinding.continueButton.isEnabled = !uiState.isProcessing
                viewBinding.continueButton.setTextRes(if (uiState.isProcessing) BaseR.string.processing_button else BaseR.string.proceed_button)
            }
        }
    }

    /**
     * Pushed with the tag "ocr_instr"; the dialog receives the throwable itself to render.
     */
    override fun showErrorDialog(throwable: Throwable) {
        router.pushController("ocr_instr") { DefaultErrorDialogController(throwable) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // super is called first so the base controller still handles every permission result
        // before this screen reacts to its own request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code of the permission request
        if (requestCode == 101) {
            // Only when all results are granted does this retry onContinueClick, the same path the
            // continue button takes.
            if (PermissionRequester.allGranted(grantResults)) {
                (viewModel as OcrInstructionsViewModel).onContinueClick()
            } else {
                // After a denial, a false rationale flag for the first permission means the user
                // chose not to be asked again, so only then is the camera permissions dialog
                // pushed; an empty permissions array pushes nothing.
                if (permissions.isNotEmpty() && !activity.shouldShowRequestPermissionRationale(permissions[0])) {
                    router.pushController("permissionsDialogController") { CameraPermissionsDialogController() }
                }
            }
        }
    }
}
