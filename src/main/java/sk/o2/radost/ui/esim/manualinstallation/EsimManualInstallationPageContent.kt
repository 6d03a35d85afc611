/*
 * Renders one page of the manual eSIM installation pager. The page index picks a step, and each
 * step shows either an illustration with its localized title or, for the activation-code step, a
 * tappable card that holds the code. Taps on that card are passed back through the caller's
 * callback.
 */
package sk.o2.radost.ui.esim.manualinstallation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.text.Texts

@Composable
fun PagerScope.EsimManualInstallationPageContent(
    page: Int,
    activationCode: String,
    copyActivationCodeToClipboard: (activationCode: String) -> Unit
) {
    // Fills the page width, keeps 16dp side margins and centers each step's content horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Maps the pager index to a step by enum declaration order. The pager's page count must
        // therefore not exceed the number of steps, because an index outside 0 until entries.size
        // throws IndexOutOfBoundsException. The when covers every step, so adding a step requires
        // a new branch here.
        when(EsimManualStep.entries[page]) {
            EsimManualStep.SETTINGS -> ImageWithText(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_settings_title),
                imageRes = R.drawable.illustration_main
            )
            EsimManualStep.SIM_MANAGER -> ImageWithText(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_portrait_title),
                imageRes = R.drawable.illustration_portrait
            )
            EsimManualStep.ADD_ESIM -> ImageWithText(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_notch_title),
                imageRes = R.drawable.illustration_notch
            )
            EsimManualStep.USE_QR_CODE -> ImageWithText(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_tapped_add_title),
                imageRes = R.drawable.illustration_tapped_add
            )
            EsimManualStep.ADD_MANUALLY -> ImageWithText(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_scan_info_title),
                imageRes = R.drawable.illustration_scan_info
            )
            // This is the only step that shows the activation code. A tap hands the callback the
            // same string that the card displays. The caller must supply a non-null code, even
            // though the view model state stores it as nullable.
            EsimManualStep.COPY_ACTIVATION_CODE -> StepTextAndCard(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_activation_code_title),
                cardText = activationCode,
                onCardClick = copyActivationCodeToClipboard

            )
            EsimManualStep.PASTE_ACTIVATION_CODE -> ImageWithText(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_qr_code_title),
                imageRes = R.drawable.illustration_qr_code
            )
            EsimManualStep.PREFERRED_ESIM_CARD -> ImageWithText(
                text = Texts.getText(R.string.profile_eSIM_manual_installation_terms_title),
                imageRes = R.drawable.illustration_terms
            )
        }
    }
}
