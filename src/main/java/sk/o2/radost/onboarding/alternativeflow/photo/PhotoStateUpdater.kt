/*
 * Reduces a previous state according to result id. Id 0 builds a fresh photo detail state from the
 * payload path and ignores the previous state. Id 1 copies the transaction id, photo paths and
 * customer data from the onboarding flow state, and clears all four when the payload is null. Any
 * other id records the payload file's name.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import java.io.File

import sk.o2.base.Ok
import sk.o2.radost.onboarding.OnboardingFlow

internal class PhotoStateUpdater(
    private val resultId: Int,
    private val payload: Any?,
) : (Any?) -> Any {

    override fun invoke(prevState: Any?): Any = when (resultId) {
        0 -> PhotoDetailViewModel.State(payload as String)
        1 -> prevState.run {
            this as PhotosViewModel.State
            val onboardingState = payload as OnboardingFlow.State?
            copy(
                transactionId = onboardingState?.faceRecoState?.transactionId,
                resizedPhotoPaths = onboardingState?.photoPaths,
                customerInformation = onboardingState?.customerInformation,
                customerAddress = onboardingState?.customerAddress,
            )
        }
        else -> (prevState as PhotosViewModel.State).copy(
            photoFileName = (payload as Ok<File>).value.name,
        )
    }
}
