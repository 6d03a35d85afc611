/*
 * Drives the screen shown before identity verification in the purchase flow. On setup it saves an
 * onboarding checkpoint and keeps the privacy policy URL in state as the repository emits it. On
 * proceed it first makes sure the camera permission is granted. It then builds a contract type
 * from the stored document and starts face recognition. Success replaces the navigation stack with
 * document capture, and failure clears the processing flag and shows an error dialog.
 */
package sk.o2.radost.purchase.start

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.ContractType
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.intent.openUrl
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.systempermissions.SystemPermission
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.ensurePermission
import sk.o2.url.Url

/**
 * The initial state has no privacy policy URL until the repository emits one, and nothing is
 * processing.
 */
class PurchaseLetsGoViewModel(
  dispatcherProvider: DispatcherProviderImpl,
  private val urlsRepository: UrlsRepositoryImpl,
  private val intentHelper: ControllerIntentHelper,
  private val permissionRequester: ControllerSystemPermissionRequester,
  private val onboardingFlowRepository: OnboardingFlowRepository,
  private val faceRecoStarter: FaceRecoStarterImpl,
  private val analytics: Analytics,
  private val errorDetailsMapper: DefaultErrorDetailsMapperImpl,
  private val controller: PurchaseLetsGoController,
) : BaseViewModel<PurchaseLetsGoViewModel.State>(State(privacyPolicyUrl = null, isProcessing = false), dispatcherProvider) {
  /**
   * Reads only the first value the onboarding state flow emits. It throws IllegalStateException
   * when that state or its document is null.
   */
  private suspend fun startFaceReco() {
    val onboardingFlowState = checkNotNull(onboardingFlowRepository.state.first()) { "No onboarding state available." }
    val documentCountry = checkNotNull(onboardingFlowState.document) { "No document available for face recognition." }.documentCountry
    val documentType = checkNotNull(onboardingFlowState.document) { "No document available for face recognition." }.documentType
    // Only a Slovak identity card maps to "RADOST_IDENTIFICATION". Any other pair, such as a
    // Slovak passport or a foreign identity card, maps to the foreign variant.
    val contractType =
      ContractType(
        type =
          if (documentCountry == DocumentCountry.SLOVAKIA && documentType == DocumentType.IDENTITY_CARD) {
            "RADOST_IDENTIFICATION"
          } else {
            "RADOST_IDENTIFICATION_FOREIGN"
          },
        countryCode = documentCountry,
        documentType = documentType,
      )

    faceRecoStarter.start(
      contractType,
    )
  }

  /**
   * The two coroutines run independently, so the checkpoint save and the URL updates have no order
   * between them. The collector keeps updating state for as long as the scope lives.
   */
  override fun setup() {
    scope.launch {
      onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.PURCHASE_LETS_GO)
    }
    scope.launch {
      urlsRepository.privacyPolicyUrl.collect { url -> reduce { it.copy(privacyPolicyUrl = url) } }
    }
  }

  fun openPrivacyPolicy() {
    // Does nothing while the URL has not been loaded yet.
    state.value.privacyPolicyUrl?.let { intentHelper.openUrl(it) }
  }

  fun navigateBack() {
    controller.router.popController(controller)
  }

  /**
   * The face check needs the camera: without the permission it is requested first (request code
   * 123), and the controller calls this again once it is granted.
   */
  fun onProceedClick() {
    // A false result means no face check starts on this call.
    if (!permissionRequester.ensurePermission(123, SystemPermission.CAMERA)) return
    scope.launch {
      // Loading and Uninitialized set the processing flag. Success leaves it set because the
      // screen is replaced right away.
      signalOf { startFaceReco() }.collect { signal ->
        when (signal) {
          is Loading, Uninitialized -> reduce { it.copy(isProcessing = true) }
          is Success<Unit> -> {
            analytics.trackEvent("transaction_started") {}
            // Setting a new root drops this screen from the back stack, so pressing back cannot
            // return here after the check has started.
            controller.router.setRoot(fadeTransaction(controller.controllerRegistry.provideDocumentCaptureController()))
          }
          is Fail -> {
            reduce { it.copy(isProcessing = false) }
            val errorDetails = errorDetailsMapper.toErrorDetails(signal.throwable)
            // The dialog is pushed under the tag "error" with the details mapped from the thrown
            // exception.
            controller.router.pushDialogOnce("error", PurchaseStartDialogFactory(2, errorDetails))
          }
        }
      }
    }
  }

  /**
   * Holds whether a face check is in progress and the privacy policy URL, which stays null until
   * it is loaded.
   */
  data class State(
    val privacyPolicyUrl: Url?,
    val isProcessing: Boolean,
  )
}
