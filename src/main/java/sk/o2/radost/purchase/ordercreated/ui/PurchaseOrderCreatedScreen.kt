/*
 * Draws the order-created screen in Compose. PurchaseOrderCreatedScreen collects the view model's
 * state flow and passes PurchaseOrderCreatedContent only isProcessing and three view-model
 * callbacks. This keeps the content composable stateless, so it can be shown with plain values.
 * The layout is a toolbar above a padded column. That column is split into a scrollable text area,
 * which takes the spare height, and a fixed footer with two full-width buttons.
 */
package sk.o2.radost.purchase.ordercreated.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.PaddedButton
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.purchase.R
import sk.o2.text.Texts

@Composable
fun PurchaseOrderCreatedScreen(viewModel: PurchaseOrderCreatedViewModel) {
    ScreenRoot {
        // collectAsState recomposes this scope each time the view model emits a new State. Only
        // isProcessing is read from it, so a change to transactionId alone does not change what is
        // drawn.
        val state by viewModel.state.collectAsState()
        PurchaseOrderCreatedContent(
            isProcessing = state.isProcessing,
            onLaunchChatClicked = viewModel::launchChatClicked,
            onSimDeliveredClicked = viewModel::confirmSimDeliveredClicked,
            onResendEmailClicked = viewModel::resendEmailClicked,
        )
    }
}

@Composable
fun PurchaseOrderCreatedContent(
    isProcessing: Boolean,
    onResendEmailClicked: () -> Unit,
    onSimDeliveredClicked: () -> Unit,
    onLaunchChatClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        curvedCenterProgressToolbar(100)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f, fill = true) gives this column all the height the footer leaves free.
            // Long text then scrolls inside this area, and the footer stays below it.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .drawGradientBottomOverlay()
                    .verticalScroll(state = rememberScrollState(), enabled = true),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The heading() semantics let accessibility services treat the title as a heading
                // and jump to it.
                Text(
                    text = Texts.getText(R.string.purchaseOrderCreated_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { heading() },
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h6,
                )
                Text(
                    text = Texts.getText(R.string.purchaseOrderCreated_subtitle),
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                HtmlText(
                    text = Texts.getText(R.string.purchaseOrderCreated_text),
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center,
                )
                PaddedButton(
                    modifier = Modifier
                        .padding(top = screenPadding),
                    text = Texts.getText(R.string.purchaseOrderCreated_resendEmailButton),
                    onClick = onResendEmailClicked,
                )
                Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
            }
            // The footer sits outside the scrolling column, so both actions stay on screen however
            // long the text is. There are 10 dp between the buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // While isProcessing is true, this button is disabled and shows its processing
                // look, so it cannot be tapped again until the view model clears the flag.
                ProcessingAwareFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.purchaseOrderCreated_simCardDeliverdButton),
                    enabled = isProcessing.not(),
                    processing = isProcessing,
                    onClick = onSimDeliveredClicked,
                )
                SecondaryPositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.purchaseOrderCreated_hasQuestionButton),
                    processing = isProcessing.not(),
                    onClick = onLaunchChatClicked,
                )
            }
        }
    }
}
