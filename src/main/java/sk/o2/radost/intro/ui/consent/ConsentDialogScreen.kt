/*
 * Renders the consent step as one scrolling column: a heading block, four expandable consent cards
 * and two action buttons, all driven by ConsentViewModel. ConsentScreen collects the model's
 * state, reads the four card texts, and passes state values and model callbacks down to
 * ConsentCards and ConsentButtons. Those two composables keep no consent state of their own.
 * Toggling a card calls into the model, and the model's next state recomposes the cards with the
 * new checked values. Both buttons send the same four texts to the model, which receives them
 * alongside the click.
 */
package sk.o2.radost.intro.ui.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.consent.ui.ConsentViewModel
import sk.o2.radost.base.composables.consentCard
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.text.Texts

@Composable
fun ConsentScreen(model: ConsentViewModel) {
    // Collecting the state recomposes the screen on each new state from the model. The checkboxes
    // show only what the model holds, so a change callback that the model ignores leaves the box
    // as it was.
    val state by model.state.collectAsState()
    // The texts are fetched in the composable body, so they are read again on every recomposition.
    // The same strings are shown as card bodies and passed to the button callbacks, so what is
    // displayed and what is sent match.
    val termsOfUseText = Texts.getText(R.string.consent_cardTermsOfUse_text)
    val analyticsText = Texts.getText(R.string.consent_cardAnalytics_text)
    val marketingText = Texts.getText(R.string.consent_cardMarketing_text)
    val mediaMarketingText = Texts.getText(R.string.consent_cardMediaMarketing_text)
    // This outer column is the only scrolling container, so heading, cards and buttons scroll
    // together. The nested scroll interop connection sits outside verticalScroll so a
    // nested-scrolling View parent hosting this screen takes part in the scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading block is padded 22dp on every side. The cards and buttons below use the same
        // 22dp horizontally, so their edges line up.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(22.dp)
                .withTag("consentScreenColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LocalizedText(
                res = R.string.consent_title,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTag("consentScreenTitle"),
                color = MaterialTheme.colors.darkBlueColor,
                textStyle = MaterialTheme.typography.h2
            )
            Spacer(Modifier.height(5.dp))
            LocalizedText(
                res = R.string.consent_text1,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTag("consentScreenSubTitle"),
                textStyle = MaterialTheme.typography.h4
            )
            Spacer(Modifier.height(24.dp))
            // Only this text is centred, and it has no fillMaxWidth. The centring therefore
            // applies within its own width.
            LocalizedText(
                res = R.string.consent_text2,
                modifier = Modifier.withTag("consentScreenText"),
                textAlign = TextAlign.Center,
                textStyle = MaterialTheme.typography.body2
            )
        }
        ConsentCards(
            termsText = termsOfUseText,
            termsChecked = state.termsOfUseAccepted,
            analyticsText = analyticsText,
            onTermsChanged = { model.termsOfUseChanged(it) },
            onTermsLinkClick = { model.termsOfUseLinkClicked() },
            analyticsChecked = state.analyticsAccepted,
            marketingText = marketingText,
            onAnalyticsChanged = { model.analyticsChanged(it) },
            marketingChecked = state.marketingAccepted,
            mediaMarketingText = mediaMarketingText,
            onMarketingChanged = { model.marketingChanged(it) },
            onTrackingLinkClick = { model.trackingLinkClicked() }
        )
        // The texts go in the order terms, analytics, marketing, media marketing. This differs
        // from the card order, where media marketing comes before marketing, and the model's
        // handlers receive them by position.
        ConsentButtons(
            enabled = state.termsOfUseAccepted,
            firstArg = termsOfUseText,
            secondArg = analyticsText,
            thirdArg = marketingText,
            fourthArg = mediaMarketingText,
            onAccept = model::acceptAllAndContinueClick,
            onContinue = model::continueClick
        )
    }
}

/**
 * The checked values come in as parameters and changes go out through callbacks. Only whether each
 * card is expanded is held here.
 */
@Composable
fun ConsentCards(
    termsText: String,
    termsChecked: Boolean, analyticsText: String,
    onTermsChanged: (checked: Boolean) -> Unit, onTermsLinkClick: () -> Unit,
    analyticsChecked: Boolean, marketingText: String,
    onAnalyticsChanged: (checked: Boolean) -> Unit,
    marketingChecked: Boolean, mediaMarketingText: String,
    onMarketingChanged: (checked: Boolean) -> Unit, onTrackingLinkClick: () -> Unit
) {
    // Each card has its own flag, so opening one leaves the others unchanged. titleExpanded backs
    // the terms card, termsExpanded the analytics card, analyticsExpanded the media marketing card
    // and marketingExpanded the marketing card. remember keeps the flags across recomposition but
    // not across activity recreation, so the cards start collapsed again.
    var titleExpanded by remember { mutableStateOf(false) }
    var termsExpanded by remember { mutableStateOf(false) }
    var analyticsExpanded by remember { mutableStateOf(false) }
    var marketingExpanded by remember { mutableStateOf(false) }
    // spacedBy puts 4dp only between cards, not before the first or after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 22.dp)
            .withTag("consentScreenConsentsColumn"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Terms of use: "Pokračovať s výberom" is enabled only while this one is on
        consentCard(
            titleRes = R.string.consent_cardTermsOfUse_title,
            textRes = R.string.consent_cardTermsOfUse_subtitle,
            body = termsText,
            messageRes = R.string.consent_cardTermsOfUse_link,
            enabled = true,
            checked = termsChecked,
            onCheckedChange = { onTermsChanged(it) },
            onLinkClick = onTermsLinkClick,
            expanded = titleExpanded,
            onToggleExpand = { titleExpanded = !titleExpanded }
        )
        // The analytics card's link goes to onTrackingLinkClick, the same handler both marketing
        // cards use. Only the terms card uses onTermsLinkClick.
        consentCard(
            titleRes = R.string.consent_cardAnalytics_title,
            textRes = R.string.consent_cardAnalytics_subtitle,
            body = analyticsText,
            messageRes = R.string.consent_cardAnalytics_link,
            enabled = true,
            checked = analyticsChecked,
            onCheckedChange = { onAnalyticsChanged(it) },
            onLinkClick = onTrackingLinkClick,
            expanded = termsExpanded,
            onToggleExpand = { termsExpanded = !termsExpanded }
        )
        // Both marketing cards stand for the one marketing consent, which is sent with both texts
        consentCard(
            titleRes = R.string.consent_cardMediaMarketing_title,
            textRes = R.string.consent_cardMediaMarketing_subtitle,
            body = mediaMarketingText,
            messageRes = R.string.consent_cardMediaMarketing_link,
            enabled = true,
            checked = marketingChecked,
            onCheckedChange = { onMarketingChanged(it) },
            onLinkClick = onTrackingLinkClick,
            expanded = analyticsExpanded,
            onToggleExpand = { analyticsExpanded = !analyticsExpanded }
        )
        // Switching this card on calls marketingChanged(true). Once the model emits the new state,
        // this card and the media marketing card above both show checked.
        consentCard(
            titleRes = R.string.consent_cardMarketing_title,
            textRes = R.string.consent_cardMarketing_subtitle,
            body = marketingText,
            messageRes = R.string.consent_cardMarketing_link,
            enabled = true,
            checked = marketingChecked,
            onCheckedChange = { onMarketingChanged(it) },
            onLinkClick = onTrackingLinkClick,
            expanded = marketingExpanded,
            onToggleExpand = { marketingExpanded = !marketingExpanded }
        )
    }
}

/**
 * The four texts are captured in the click lambdas, so a click sends the values from the latest
 * composition.
 */
@Composable
fun ConsentButtons(
    enabled: Boolean, firstArg: String, secondArg: String, thirdArg: String, fourthArg: String,
    onAccept: (firstArg: String, secondArg: String, thirdArg: String, fourthArg: String) -> Unit,
    onContinue: (firstArg: String, secondArg: String, thirdArg: String, fourthArg: String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 22.dp, top = 22.dp, end = 22.dp, bottom = 12.dp)
            .withTag("consentScreenButtonsColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Nothing in this code disables this button. It calls onAccept, bound to
        // acceptAllAndContinueClick, whatever the cards show.
        PrimaryPositiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .withTag("consentScreenButtonsPrimaryPositiveButton"),
            text = Texts.getText(R.string.screenopentexts_button_consent_transfer),
            onClick = { onAccept(firstArg, secondArg, thirdArg, fourthArg) }
        )
        Spacer(Modifier.height(12.dp))
        // The secondary button calls onContinue, bound to continueClick, with the same four texts
        // in the same order.
        SecondaryPositiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .withTag("consentScreenButtonsSecondaryPositiveButton"),
            text = Texts.getText(R.string.screenopentexts_button_consent_agree),
            processing = enabled,
            onClick = { onContinue(firstArg, secondArg, thirdArg, fourthArg) }
        )
    }
}
