/*
 * Renders the card purchase step as a toolbar, a scrolling block (title, illustration, explanatory
 * HTML text, hints button) and a fixed footer holding the consent text and the register button.
 * PurchaseCardScreen collects the view model's state and wires three callback objects to it.
 * PurchaseCardContent only reads the state it is given and calls those callbacks, so it can be
 * driven by any State value. The register button passes the displayed consent string to
 * onRegisterCard, and its processing indicator follows state.isProcessing.
 */
package sk.o2.radost.purchase.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.CompactSecondaryButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.grey
import sk.o2.radost.base.theme.standardPadding
import sk.o2.text.Texts

@Composable
fun PurchaseCardScreen(model: PurchaseCardViewModel) = ScreenRoot {
    // collectAsState makes the screen recompose each time the view model emits a new State.
    val state by model.state.collectAsState()
    // The callback objects hold only the view model, so building new ones on each recomposition is
    // cheap and keeps no stale state.
    PurchaseCardContent(
        state,
        onShowHints = ShowRegistrationHints(model),
        onRegisterCard = RegisterCardHandler(model),
        onBack = PopCardController(model),
    )
}

@Composable
fun PurchaseCardContent(
    state: PurchaseCardViewModel.State,
    onShowHints: () -> Unit,
    onRegisterCard: (String) -> Unit,
    onBack: () -> Unit,
) {
    // Outer column stacks the toolbar above the padded content, which takes all the remaining
    // space.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Passes 90 only when both flags are false; for example, isDeferredRegistration = true
        // gives 100, as does isAssistedOnboarding = true.
        curvedCenterProgressToolbar(
            branch = if (!state.isDeferredRegistration && !state.isAssistedOnboarding) 90 else 100,
            onBack = onBack,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(standardPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this scrolling block whatever height the footer leaves, so long
            // text scrolls while the footer stays visible.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The heading semantics let screen readers announce the title as a heading.
                Text(
                    text = Texts.getText(R.string.purchase_card_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { heading() },
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h2,
                )

                Text(
                    text = Texts.getText(R.string.purchase_card_subtitle),
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.weight(1f))

                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.purchase_card_illustration),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = standardPadding),
                )

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 16.dp,
                ) {}

                // HtmlText is used because this string resource carries markup, which a plain Text
                // would show as is.
                HtmlText(
                    text = Texts.getText(R.string.purchase_card_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = standardPadding),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center,
                )

                // Opens the hints dialog through onShowHints; align centres this button inside the
                // column.
                CompactSecondaryButton(
                    modifier = Modifier
                        .padding(top = standardPadding)
                        .align(Alignment.CenterHorizontally),
                    text = Texts.getText(R.string.purchase_card_hints_button),
                    onClick = onShowHints,
                )

                Spacer(modifier = Modifier.weight(1f))
            }

            // The footer sits outside the scrolling column, so the consent text and the register
            // button are always on screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(standardPadding),
            ) {
                // Value handed to the card registration when the button is clicked
                val cardToken = Texts.getText(R.string.purchase_card_consent)

                // The full package name is needed because androidx.compose.material.Card is also
                // imported and would otherwise be used.
                sk.o2.radost.base.composables.Card(
                    Modifier.fillMaxWidth(),
                    MaterialTheme.colors.primary,
                    BorderStroke(1.dp, grey),
                    RoundedCornerShape(8.dp),
                ) {
                    // The recurring-payment consent that the registration sends.
                    Text(
                        text = cardToken,
                        modifier = Modifier.padding(standardPadding),
                        style = MaterialTheme.typography.body2,
                    )
                }

                // The lambda captures the same cardToken that is rendered above. While
                // state.isProcessing is true, the button shows its processing state, and
                // RegisterCardHandler also ignores the click.
                ProcessingAwareFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(R.string.purchase_card_register),
                    processing = state.isProcessing,
                    onClick = { onRegisterCard(cardToken) },
                )
            }
        }
    }
}
