/*
 * Shows a bottom sheet after an eSIM installation fails, choosing its content from an error type
 * passed in the bundle. createViewModel reads an integer code from the arguments and turns it into
 * an EsimInstallationErrorType. It then builds the view model with that type as initial state, the
 * injected dispatcher provider, and this controller.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed

import android.os.Bundle

import androidx.compose.runtime.Composable

import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.ui.esim.dialog.installationfailed.di.EsimInstallationFailedControllerGraph

class EsimInstallationFailedDialogController(
    bundle: Bundle,
) : BaseComposeBottomSheetController<EsimInstallationFailedControllerGraph, EsimInstallationFailedViewModel>(bundle),
    EsimInstallationFailedNavigator,
    Analytics.TracksScreenView{
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
        Analytics.ScreenNameAndGroup(
            screen = "Hjúston, máme problém",
            contentGroup = "order",
        )

    override fun createViewModel(parentGraph: EsimInstallationFailedControllerGraph): EsimInstallationFailedViewModel {

        // A missing argument yields the default -1, which takes the negative branch below.
        val errorTypeCode = args.getInt(
            "arg.error_type",
            -1,
        )
        // A negative code maps to null and then to GENERAL through the elvis operator, so a
        // missing argument gives -1 and then GENERAL. A non-negative code is used as an ordinal,
        // so 0 picks the first entry.
        val errorType = if (errorTypeCode < 0) {
            null
        } else {
            EsimInstallationErrorType.entries[errorTypeCode]
        } ?: EsimInstallationErrorType.GENERAL

        return with(parentGraph.esimInstallationFailedViewModelFactory) {
            EsimInstallationFailedViewModel(
                initialState = EsimInstallationFailedViewModel.State(
                    errorType = errorType,
                ),
                dispatcherProvider = dispatcherProvider,
                dialogController = this@EsimInstallationFailedDialogController,
            )
        }
    }

    override val parentGraph =
        EsimInstallationFailedControllerGraph::class

    @Composable
    override fun composeContent(viewModel: EsimInstallationFailedViewModel) {
        EsimInstallationFailedScreen(
            model = viewModel,
        )
    }

    companion object

    /**
     * Two outcomes of the dialog: retry the installation or install the eSIM by hand.
     */
    interface Listener {
        fun onRetryClick()

        fun onManualInstallationClick()
    }
}
