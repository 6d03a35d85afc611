/*
 * Draws the await-MSISDN screen. A stateful entry reads the processing flag from the view model
 * and forwards its handlers. A stateless overload lays out the toolbar, the scrollable text and
 * image, and two bottom buttons. Only isProcessing reaches the layout, so the other state fields
 * do not change what is drawn.
 */
package sk.o2.radost.awaitmsisdn

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.DefaultPadding
import sk.o2.text.Texts

@Composable
fun AwaitMsisdnScreen(viewModel: AwaitMsisdnViewModel) {
    // Reading state inside ScreenRoot's content makes that lambda recompose when the state
    // changes; only isProcessing is passed on.
    ScreenRoot(content = {
        val isProcessing = viewModel.state.collectAsState().value.isProcessing
        AwaitMsisdnScreen(
            isProcessing = isProcessing,
            onChatClick = viewModel::chatClicked,
            onPrimaryClick = viewModel::primaryClicked,
            onSecondaryClick = viewModel::secondaryClicked,
            onBackClick = AwaitMsisdnBackAction(viewModel),
        )
    })
}

/**
 * Holds no state of its own; every flag and click handler arrives as a parameter.
 */
@Composable
fun AwaitMsisdnScreen(
    isProcessing: Boolean,
    onChatClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        curvedCenterProgressToolbar(100, onBack = onBackClick)
        Column(
            modifier = Modifier.fillMaxSize().padding(DefaultPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This column and the Spacer below both carry weight 1f, so the height left after the
            // toolbar and button block is split evenly: the scrollable content gets half and the
            // other half stays empty. The overlay modifier sits before verticalScroll, so it
            // applies to the fixed viewport rather than to the scrolled content.
            Column(
                modifier = Modifier.weight(1f).drawGradientBottomOverlay().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Heading semantics let screen readers jump straight to the title.
                Text(
                    text = Texts.getText(R.string.purchase_await_msisdn_title),
                    modifier = Modifier.fillMaxWidth().semantics { heading() },
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h2,
                )
                Text(
                    text = Texts.getText(R.string.purchase_await_msisdn_subtitle),
                    modifier = Modifier.padding(top = 5.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )
                // A null content description marks the image as decorative for accessibility
                // services.
                Image(
                    painterResource(R.drawable.await_msisdn_phone),
                    null,
                    Modifier.fillMaxWidth().padding(top = DefaultPadding),
                )
                HtmlText(
                    Texts.getText(R.string.purchase_await_msisdn_description),
                    Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )
                // The chat link scrolls with the content instead of staying pinned with the bottom
                // buttons.
                TextOnlyButton(
                    Modifier.padding(top = DefaultPadding),
                    Texts.getText(R.string.chat_with_us),
                    onClick = onChatClick,
                )
            }
            Spacer(Modifier.weight(1f))
            // Unweighted children are measured before weighted ones, so this button block keeps
            // its full height and sits at the bottom after the Spacer.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // While processing, the button shows its busy state and is disabled, so a second
                // tap cannot call onPrimaryClick again.
                ProcessingAwareFilledButton(
                    Modifier.fillMaxWidth(),
                    Texts.getText(R.string.purchase_continue),
                    processing = isProcessing,
                    enabled = !isProcessing,
                    onClick = onPrimaryClick,
                )
                SecondaryPositiveButton(
                    Modifier.fillMaxWidth(),
                    Texts.getText(R.string.purchase_await_msisdn_secondary),
                    processing = !isProcessing,
                    onClick = onSecondaryClick,
                )
            }
        }
    }
}
