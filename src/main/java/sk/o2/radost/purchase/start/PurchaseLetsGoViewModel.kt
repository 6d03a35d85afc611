package sk.o2.radost.purchase.start

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalFlow
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.ContractType
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.base.ui.getControllerRegistry2
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.url.Url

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
   * Throws IllegalStateException if there is no onboarding state or no document data, so face
   * recognition never starts with a missing document.
   */
  private suspend fun startFaceReco() {
    val onboardingFlowState = checkNotNull(onboardingFlowRepository.getState().first()) { "No onboarding state available." }
    val documentCountry = checkNotNull(onboardingFlowState.documentData) { "No document available for face recognition." }.documentCountry
    val documentType = checkNotNull(onboardingFlowState.documentData) { "No document available for face recognition." }.documentType
    // Only a Slovak identity card uses the domestic contract type; any other country or document
    // type, such as a Slovak passport, uses the foreign one.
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
   * Separate coroutines, so the checkpoint save never waits on the URL collection.
   */
  override fun setup() {
    viewModelScope.launch {
      onboardingFlowRepository.saveCheckpoint(OnboardingFlow.Checkpoint.PURCHASE_LETS_GO)
    }
    viewModelScope.launch {
      urlsRepository.urlFlowH().collect { url -> reduce { copy(privacyPolicyUrl = url) } }
    }
  }

  fun proceedClicked() {
    viewModelScope.launch {
      signalFlow { startFaceReco() }.collect { signal ->
        when (signal) {
          is Loading, Uninitialized -> reduce { copy(isProcessing = true) }
          is Success<Unit> -> {
            analytics.trackEvent("transaction_started") {}
            controller.router.H(fadeTransaction(controller.getControllerRegistry2().nextController()))
          }
          is Fail<Unit> -> {
            reduce { copy(isProcessing = false) }
            val errorDetails = errorDetailsMapper.toErrorDetails(error = signal.error)
            controller.router.pushDialogOnce(
              dialogTag = "error",
              dialogFactory = { ErrorDialogController(errorDetails) },
            )
          }
        }
      }
    }
  }

  data class State(
    val privacyPolicyUrl: Url?,
    val isProcessing: Boolean,
  )
}
