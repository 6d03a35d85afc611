/*
 * Hosts the document-capture instructions Compose screen and builds its view model from the DI
 * component's factory. It passes itself to the view model as navigator and wraps itself in the
 * permission requester. Back presses are intercepted to show an exit confirmation dialog. Camera
 * permission results come back to this controller: a grant of request 123 resumes the view model's
 * continue action, and any other result shows a denied dialog.
 */
package sk.o2.radost.onboarding.facereco.documentcaptureinstructions

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.conductor.util.pushDialog
import sk.o2.permissions.Permission
import sk.o2.permissions.requester.ControllerPermissionRequester
import sk.o2.permissions.requester.PermissionRequester
import sk.o2.permissions.requester.checkSelfPermission
import sk.o2.radost.base.OnboardingExitSourceScreen
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.base.ui.controllerFactory
import sk.o2.radost.onboarding.facereco.documentcaptureinstructions.di.DocumentCaptureInstructionsControllerComponent

class DocumentCaptureInstructionsController :
  BaseComposeController<DocumentCaptureInstructionsViewModel, Nothing?, DocumentCaptureInstructionsControllerComponent, Nothing>(),
  DocumentCaptureInstructionsNavigator,
  Analytics.TracksScreenView {

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
    screenName = "Ukáž občiansky!",
    group = "order",
  )

  override val componentClass = DocumentCaptureInstructionsControllerComponent::class

  @Composable
  override fun Screen(model: DocumentCaptureInstructionsViewModel) {
    DocumentCaptureInstructionsScreen(model)
  }

  /**
   * Binding the requester to this controller is what routes the system permission callback back
   * into onRequestPermissionsResult below.
   */
  override fun createViewModel(component: DocumentCaptureInstructionsControllerComponent, savedState: Nothing?): DocumentCaptureInstructionsViewModel {
    return with(component.documentCaptureInstructionsViewModelFactory) {
      DocumentCaptureInstructionsViewModel(
        dispatcherProvider = dispatcherProvider,
        onboardingFlowRepository = onboardingFlowRepository,
        faceRecoStarter = faceRecoStarter,
        permissionRequester = ControllerPermissionRequester(this@DocumentCaptureInstructionsController),
        analytics = analytics,
        errorDetailsMapper = errorDetailsMapper,
        navigator = this@DocumentCaptureInstructionsController,
      )
    }
  }

  /**
   * Always consumes the back press, so this screen is never popped directly; the exit dialog
   * decides instead.
   */
  override fun handleBack(): Boolean {
    goBack()
    return true
  }

  fun goBack() {
    router.pushDialog("exit") {
      // DOCUMENT_CAPTURE tells the exit dialog which screen it was opened from.
      controllerFactory().createExitDialog(OnboardingExitSourceScreen.DOCUMENT_CAPTURE, null)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    val model = requireViewModel()
    when {
      // A granted result continues only if a fresh camera self-check also passes; otherwise
      // nothing happens. Any other request code or a denial falls to the else branch.
      requestCode == 123 && PermissionRequester.isGranted(grantResults) -> {
        if (model.permissionRequester.checkSelfPermission(123, Permission.CAMERA)) {
          model.continueClicked()
        }
      }

      else -> {
        showNoCameraPermission()
      }
    }
  }

  fun showNoCameraPermission() {
    router.pushDialog("camera_permission_denied_dialog") {
      controllerFactory().createNoCameraPermissionDialog()
    }
  }

}
