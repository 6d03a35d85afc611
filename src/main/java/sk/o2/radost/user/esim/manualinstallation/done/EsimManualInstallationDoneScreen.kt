/*
 * Renders the done screen from the view model's state flow and recomposes on each state change. It
 * sends the copy-PUK click and the continue click back to view-model methods.
 */
package sk.o2.radost.user.esim.manualinstallation.done

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.ui.esim.manualinstallation.done.EsimManualInstallationDoneBody

@Composable
fun showScreen(model: EsimManualInstallationDoneViewModel) {
    val state by model.state.collectAsState()
    ScreenRoot {
        EsimManualInstallationDoneBody(
            puk = state.pukCode,
            isDone = state.isProcessing,
            onCopyPukClick = model::copyPukCode,
            onContinueButtonClick = model::finish,
        )
    }
}
