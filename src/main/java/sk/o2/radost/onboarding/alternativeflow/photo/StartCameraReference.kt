/*
 * Retake callback that forwards straight to the view model's camera start.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

internal class StartCameraReference(private val viewModel: PhotosViewModel) : () -> Unit {

    override fun invoke() = viewModel.startCamera()
}
