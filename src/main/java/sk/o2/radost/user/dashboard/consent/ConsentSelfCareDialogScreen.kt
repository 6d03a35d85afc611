/*
 * Renders a scrollable consent dialog bound to ConsentSelfCareViewModel: a greeting header, three
 * expandable consent cards and a row of two action buttons. ConsentSelfCareDialogScreen collects
 * the view model's state, fetches the three description strings on each composition and hands the
 * same strings to both the cards and the buttons. The buttons therefore report exactly the texts
 * the user was shown. Switch changes go straight to the view model, while whether each card is
 * expanded is local UI state held inside ConsentCards.
 */
package sk.o2.radost.user.dashboard.consent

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.consent.ui.ConsentSelfCareViewModel
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.consentCard
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.text.Texts

/**
 * Button block of the dialog; it never reads switch state, so which consents are granted is
 * decided by the view model, which receives only the three texts in first, second, third order.
 */
@Composable
fun ConsentSelfCareDialogContent(
    firstText: String,
    secondText: String,
    thirdText: String,
    acceptAll: (String, String, String) -> Unit,
    continueWith: (String, String, String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 22.dp, top = 22.dp, end = 22.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passes the texts to acceptAll exactly as received, with no change to their order or
        // content.
        PrimaryPositiveButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.consent_action_single_accept_all),
            onClick = {
                acceptAll(firstText, secondText, thirdText)
            }
        )

        Spacer(modifier = Modifier.height(12.dp))

        SecondaryPositiveButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.consent_action_single_continue),
            onClick = {
                continueWith(firstText, secondText, thirdText)
            }
        )
    }
}

@Composable
fun ConsentSelfCareDialogScreen(model: ConsentSelfCareViewModel) {
    // Reading value from collectAsState subscribes this composable to the state flow, so any state
    // change recomposes the screen and the switches below show the new analytics and marketing
    // flags.
    val content = model.state.collectAsState().value

    // Fetched once here rather than inside each child so the card bodies and the button callbacks
    // cannot disagree on the wording.
    val firstText = Texts.getText(R.string.consent_notification_first_description)
    val secondText = Texts.getText(R.string.consent_notification_second_description)
    val thirdText = Texts.getText(R.string.consent_notification_third_description)

    // The interop nested-scroll connection lets this Compose scroll share scroll deltas with an
    // enclosing Android View that supports nested scrolling; it sits before verticalScroll so it
    // sees that scroll's events.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConsentDialogHeader()

        // Named arguments let the order here differ from the declaration's interleaved order
        // without mixing up the texts or callbacks.
        ConsentCards(
            firstText = firstText,
            analyticsEnabled = content.analyticsEnabled,
            secondText = secondText,
            onAnalyticsChanged = model::analyticsChanged,
            marketingEnabled = content.marketingEnabled,
            thirdText = thirdText,
            onMarketingChanged = model::marketingChanged,
            onTrackingClick = model::trackingLinkClicked
        )

        // Buttons are placed inside the same scrolling column, after the cards.
        ConsentSelfCareDialogContent(
            firstText = firstText,
            secondText = secondText,
            thirdText = thirdText,
            acceptAll = model::acceptAllAndContinueClick,
            continueWith = model::continueClick
        )
    }
}

/**
 * Stateless about consent values: checked flags come from the caller and changes are reported back
 * through the callbacks.
 */
@Composable
fun ConsentCards(
    firstText: String,
    analyticsEnabled: Boolean,
    secondText: String,
    onAnalyticsChanged: (Boolean) -> Unit,
    marketingEnabled: Boolean,
    thirdText: String,
    onMarketingChanged: (Boolean) -> Unit,
    onTrackingClick: () -> Unit
) {
    // Expansion flags are remembered per call site and start collapsed. They are lost if
    // ConsentCards leaves composition, and they are never sent to the view model.
    val isTrackingExpanded = remember { mutableStateOf(false) }
    val isAnalyticsExpanded = remember { mutableStateOf(false) }
    val isMarketingExpanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The tracking consent is mandatory: always checked and its switch cannot be toggled
        consentCard(
            titleRes = R.string.consent_card_tracking_short_description,
            textRes = R.string.consent_card_required_label,
            enabled = false,
            messageRes = R.string.consent_card_tracking_long_description,
            body = firstText,
            expanded = isTrackingExpanded.value,
            onToggleExpand = { isTrackingExpanded.value = !isTrackingExpanded.value },
            checked = true,
            onCheckedChange = {},
            onLinkClick = onTrackingClick
        )

        // Optional card: its switch is enabled and mirrors analyticsEnabled, so a tap only takes
        // effect once the view model updates its state and the screen recomposes.
        consentCard(
            titleRes = R.string.consent_card_analytics_short_description,
            textRes = R.string.consent_card_optional_label,
            enabled = true,
            messageRes = R.string.consent_card_analytics_long_description,
            body = secondText,
            expanded = isAnalyticsExpanded.value,
            onToggleExpand = { isAnalyticsExpanded.value = !isAnalyticsExpanded.value },
            checked = analyticsEnabled,
            onCheckedChange = onAnalyticsChanged,
            onLinkClick = onTrackingClick
        )

        // Third optional card, wired to the marketing flag and callback. Like the other two cards,
        // its link click goes to onTrackingClick.
        consentCard(
            titleRes = R.string.consent_card_third_short_description,
            textRes = R.string.consent_card_optional_label,
            enabled = true,
            messageRes = R.string.consent_card_third_long_description,
            body = thirdText,
            expanded = isMarketingExpanded.value,
            onToggleExpand = { isMarketingExpanded.value = !isMarketingExpanded.value },
            checked = marketingEnabled,
            onCheckedChange = onMarketingChanged,
            onLinkClick = onTrackingClick
        )
    }
}

/**
 * Static greeting block built only from string resources; it takes no parameters and reads no
 * state.
 */
@Composable
fun ConsentDialogHeader() {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LocalizedText(
            res = R.string.consent_hello,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.darkBlueColor,
            textStyle = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(5.dp))
        LocalizedText(
            res = R.string.consent_first_last_name,
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.h4
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Unlike the two lines above, this text has no fillMaxWidth modifier and is
        // centre-aligned.
        LocalizedText(
            res = R.string.consent_header_text,
            textAlign = TextAlign.Center,
            textStyle = MaterialTheme.typography.body2
        )
    }
}
