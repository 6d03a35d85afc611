/*
 * Renders the manual-installation-done body from the view model's state flow and wires the copy
 * and continue actions back to the view model.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.ui.esim.manualinstallation.done.EsimManualInstallationDoneBody

@Composable
fun EsimManualInstallationDoneScreen(model: EsimManualInstallationDoneViewModel) {
    // Recomposes on every reduced state, for example when the PUK arrives.
    val state by model.state.collectAsState()
    ScreenRoot {
        EsimManualInstallationDoneBody(
            puk = state.pukCode,
            isDone = true,
            onCopyPukClick = model::copyToClipboard,
            onContinueButtonClick = model::finishEsimActivation,
        )
    }
}
