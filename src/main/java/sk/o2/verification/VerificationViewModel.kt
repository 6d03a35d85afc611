/*
 * Mirrors the onboarding flow's state into this view model's State: setup collects that state,
 * keeps four of its fields, and replaces State whenever any of those four changes.
 */
package sk.o2.verification

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Quadruple
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.onboarding.OnboardingFlow

class VerificationViewModel(
	state: State?,
	dispatcherProvider: DispatcherProvider,
	val onboardingFlow: OnboardingFlow,
	val analytics: Analytics
) : BaseViewModel<VerificationViewModel.State>(state, dispatcherProvider) {

	data class State(
		val transactionId: String?,
		val documentFaceImagePath: String?,
		val detectedFaceImagePath: String?,
		val userName: String?,
	)

	override fun setup() {
		scope.launch {
			// distinctUntilChanged compares the whole Quadruple, so changes to other onboarding
			// fields emit nothing, and a null onboarding state gives four nulls.
			onboardingFlow.stateHolder.observeState()
				.map { Quadruple(it?.transactionId, it?.documentCaptureName, it?.documentFaceImagePath, it?.detectedFaceImagePath) }
				.distinctUntilChanged()
				.collect { (transactionId, userName, documentFaceImagePath, detectedFaceImagePath) ->
					setState {
						// userName takes the documentCaptureName value, because destructuring
						// follows the Quadruple's positional order.
						State(
							transactionId = transactionId,
							documentFaceImagePath = documentFaceImagePath,
							detectedFaceImagePath = detectedFaceImagePath,
							userName = userName
						)
					}
				}
		}
	}
}
