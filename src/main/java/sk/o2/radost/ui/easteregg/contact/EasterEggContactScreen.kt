/*
 * Draws the contact step of the prize draw. The screen collects the view model's state and passes
 * plain values and the view model's handlers to a stateless content composable. That content shows
 * the number on which the winner will be contacted and an agreement checkbox. When the user sends,
 * the agreement text that was on screen goes with the submission.
 */
package sk.o2.radost.ui.easteregg.contact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import sk.o2.msisdn.Msisdn
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.text.Texts

@Composable
fun EasterEggContactScreen(viewModel: EasterEggContactViewModel) {
    ScreenRoot {
        // The state is collected inside ScreenRoot, so each new state redraws the content with
        // fresh values.
        val state by viewModel.state.collectAsState()
        EasterEggContactContent(
            msisdn = state.msisdn,
            isProcessing = state.isProcessing,
            isAgreementAccepted = state.isAgreementAccepted,
            onToggleAgreement = viewModel::toggleAgreement,
            onFinish = viewModel::finishClicked,
            onBack = viewModel::goBack,
        )
    }
}

/**
 * The number the winner is contacted on and the agreement to the prize draw, whose text goes with
 * the submission.
 */
@Composable
fun EasterEggContactContent(
    msisdn: Msisdn?,
    isProcessing: Boolean,
    isAgreementAccepted: Boolean,
    onToggleAgreement: () -> Unit,
    onFinish: (agreement: String) -> Unit,
    onBack: () -> Unit,
) {
    // The agreement text is read once here. The same string is shown next to the checkbox and
    // given to onFinish, so the text submitted is exactly the text the user saw.
    val agreement = Texts.getText(R.string.easter_egg_contact_agreement)
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // weight(1f) gives the scrollable part all the height the buttons leave free. A long text
        // therefore scrolls, and the buttons stay at the bottom.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                modifier = Modifier.fillMaxWidth().semantics { heading() },
                text = Texts.getText(R.string.easter_egg_contact_title),
                style = MaterialTheme.typography.h2,
            )
            // When no number is known yet, an empty string is put into the sentence in its place.
            Text(
                text = Texts.formatWithArg(R.string.easter_egg_contact_text, msisdn?.value.orEmpty()),
                style = MaterialTheme.typography.body1,
            )
            // Tapping the row and tapping the checkbox both call the same toggle. The checkbox's
            // new value is ignored, so the view model alone decides the checked state.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onToggleAgreement),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = isAgreementAccepted, onCheckedChange = { onToggleAgreement() })
                Text(text = agreement, style = MaterialTheme.typography.body2)
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // A tap sends the agreement string read above.
            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.easter_egg_contact_send),
                processing = isAgreementAccepted && !isProcessing,
                onClick = { onFinish(agreement) },
            )
            SecondaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.general_back),
                onClick = onBack,
            )
        }
    }
}
