package sk.o2.radost.onboarding.esim.manualinstallation.done

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import sk.o2.radost.base.composables.ScreenRoot

@Composable
fun EsimManualInstallationDoneScreen(model: EsimManualInstallationDoneViewModel) {
    // Recomposes on every state change, including each new PUK code.
    val state by model.state.collectAsState()
    ScreenRoot {
        DoneScreenContent(
            state = state,
            onCopyClick = model::copyToClipboard,
            onFinishClick = model::finishEsimActivation,
        )
    }
}
