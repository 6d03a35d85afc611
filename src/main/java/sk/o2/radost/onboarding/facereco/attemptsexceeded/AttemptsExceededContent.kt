/*
 * Builds the Compose UI for the attempts-exceeded step. A thin wrapper hands two view-model click
 * handlers to AttemptsExceededContent. AttemptsExceededBody lays out a bold header, a description
 * and a full-width close button in a padded column.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.text.R
import sk.o2.text.Texts

// Binds the screen's actions to the view model.
@Composable
internal fun AttemptsExceededViewModelContent(viewModel: AttemptsExceededViewModel) {
    // The arguments are positional, so their order must match the parameter order of
    // AttemptsExceededContent.
    AttemptsExceededContent(viewModel::alternativePurchaseClicked, viewModel::exitClicked)
}

/**
 * Only the exit callback is needed here, and nothing else from the view model reaches this layout.
 */
@Composable
internal fun AttemptsExceededBody(onExitClicked: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        HtmlText(
            text = Texts.get(R.string.biometric_attemptsexceed_header),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )

        HtmlText(
            text = Texts.get(R.string.biometric_attemptsexceed_description),
            modifier = Modifier.padding(top = sectionSpacing),
            style = MaterialTheme.typography.body2
        )

        // Full width and top spacing separate the button from the description; a tap calls
        // onExitClicked directly.
        TextOnlyButton(
            modifier = Modifier
                .padding(top = sectionSpacing)
                .fillMaxWidth(),
            text = Texts.get(R.string.general_close),
            onClick = onExitClicked
        )
    }
}
