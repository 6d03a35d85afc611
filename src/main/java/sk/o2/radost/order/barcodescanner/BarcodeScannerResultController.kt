/*
 * Hosts the screen shown after a SIM serial number has been scanned. The secondary constructor
 * stores the serial number in a Bundle under KEY_SCANNED_SIM_SERIAL_NUMBER. createViewModel reads
 * it back from args and builds the view model with dependencies taken from the graph's factory.
 * The controller passes itself as the navigator and to the onboarding flow factory. composeContent
 * draws the screen through ResultContent.
 */
package sk.o2.radost.order.barcodescanner

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.order.barcodescanner.di.BarcodeScannerResultControllerGraph
import sk.o2.validation.ValidatorStatus

class BarcodeScannerResultController(bundle: Bundle) :
    BaseComposeController<BarcodeScannerResultControllerGraph, BarcodeScannerResultViewModel>(bundle),
    BarcodeScannerResultNavigator,
    Analytics.TracksScreenView {

    constructor(scannedSimSerialNumber: String): this(
        Bundle().apply {
            putString(KEY_SCANNED_SIM_SERIAL_NUMBER, scannedSimSerialNumber)
        }
    )

    /**
     * Screen and content-group names reported for analytics screen views.
     */
    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Doplň údaje zo SIM",
        contentGroup = "order"
    )

    override val parentGraph = BarcodeScannerResultControllerGraph::class

    @Composable
    override fun composeContent(viewModel: BarcodeScannerResultViewModel) {
        ResultContent(viewModel)
    }

    override fun createViewModel(parentGraph: BarcodeScannerResultControllerGraph): BarcodeScannerResultViewModel {
        // getString yields null when the bundle lacks the key. The value is passed to the view
        // model unchanged.
        val simSerialNumber = args.getString(KEY_SCANNED_SIM_SERIAL_NUMBER)
        val factory = parentGraph.barcodeScannerResultViewModelFactory

        // Starts from empty fields, Pending validations, no transaction and no confirmation yet.
        return BarcodeScannerResultViewModel(
            BarcodeScannerResultViewModel.State(
                scannedSimSerialNumber = "",
                pukCode = "",
                scannedSimSerialNumberValidationStatus = ValidatorStatus.Pending,
                pukCodeValidationStatus = ValidatorStatus.Pending,
                transactionId = null,
                signal = Uninitialized
            ),
            factory.dispatcherProvider,
            simSerialNumber,
            this,
            factory.repository,
            factory.onboardingFlowFactory.createOnboardingFlow(this),
            factory.analytics
        )
    }

    @Composable
    fun ResultContent(model: BarcodeScannerResultViewModel) {
        BarcodeScannerResultScreen(model)
    }
}
