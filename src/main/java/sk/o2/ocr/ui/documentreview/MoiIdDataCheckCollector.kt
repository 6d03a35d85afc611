/*
 * Turns the signals of a MOI ID data check into view model effects. Loading marks the review as
 * processing, and a failure shows an IO error. A result goes to onSuccess, which handles three
 * cases. A failed check with no call left logs out and finishes the MOI step. A successful check
 * is tracked, then submitted with the personal number, the given names and the three image paths.
 * Any other failed check shows an error mapped from its result code.
 */
package sk.o2.ocr.ui.documentreview

import kotlinx.coroutines.flow.FlowCollector
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.ocr.data.model.MoiIdDataCheck
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.ReviewFieldId
import sk.o2.radost.auth.FaceRecoLogoutArgs
import sk.o2.radost.onboarding.ReviewError

internal class MoiIdDataCheckCollector(
  private val viewModel: DocumentReviewViewModel,
) : FlowCollector<Signal<MoiIdDataCheck>> {
  override suspend fun emit(value: Signal<MoiIdDataCheck>) {
    when (value) {
      Loading -> viewModel.setState { copy(reviewState = ReviewState.Processing) }
      is Success -> onSuccess(value.value)
      is Fail -> viewModel.setState { copy(reviewState = ReviewState.Error(ReviewError.IO_ERROR)) }
    }
  }

  private suspend fun onSuccess(moiCheck: MoiIdDataCheck) {
    // A SUCCESS result is submitted even when no further call is allowed; only a failed check
    // with no call left leads to logout.
    if (!moiCheck.anotherCallAllowed && moiCheck.status != MoiIdDataCheck.Status.SUCCESS) {
      // No further check allowed: log out and end the MOI check step
      val docReviewId = viewModel.state.value.documentReviewId!!
      viewModel.onboardingLogouter.logout(
        FaceRecoLogoutArgs(
          id = docReviewId,
          step = FaceRecoLogoutArgs.Step.MOI_CHECK,
          abortReason = FaceRecoLogoutArgs.AbortReason.ERROR,
          null,
        )
      )
      // This runs only after logout returns, so the MOI step ends after the session is closed.
      viewModel.onboardingFlow.finishMoiCheck()
    } else if (moiCheck.status == MoiIdDataCheck.Status.SUCCESS) {
      val viewModelState = viewModel.state.value
      // If the review data or any of the three image paths is null, the method returns without
      // tracking or submitting.
      val reviewData = viewModelState.data ?: return
      val frontImagePath = viewModelState.frontImagePath ?: return
      val backImagePath = viewModelState.backImagePath ?: return
      val faceImagePath = viewModelState.faceImagePath ?: return
      // These casts throw if either field is absent or null, because the map's value type is
      // nullable.
      val personalNumberField =
        reviewData.fields[ReviewFieldId.PERSONAL_NUMBER] as DocumentReviewItemField
      val givenNamesField =
        reviewData.fields[ReviewFieldId.GIVEN_NAMES] as DocumentReviewItemField
      viewModel.analytics.trackEvent("moi_check") {
        add("result", "success")
      }
      viewModel.onboardingFlow.submitMoiData(
        personalNumber = personalNumberField.resolvedValue,
        givenNames = givenNamesField.resolvedValue,
        frontImagePath = frontImagePath,
        backImagePath = backImagePath,
        faceImagePath = faceImagePath,
      )
    } else {
      // When the result code is null or is not a key in errorCodeMap, the state shows
      // MOI_GENERAL_ERROR.
      val resultCode = moiCheck.checkResultCode ?: ""
      viewModel.setState {
        copy(
          reviewState = ReviewState.Error(
            DocumentReviewViewModel.errorCodeMap[resultCode] ?: ReviewError.MOI_GENERAL_ERROR,
          )
        )
      }
    }
  }
}
