/*
 * Renders a scrollable consent settings screen with three cards: necessary, whose switch is
 * disabled, then analytics and marketing. ConsentManagementScreen collects the view model's state
 * and passes the three accepted flags down to consentManagementContent. It turns switch changes
 * into onConsentChanged calls tagged with a Consent.Type. Each consentCard hands its body text
 * back with the new switch value, so the view model receives the wording shown on the card. Every
 * card's link button opens the privacy URL from state in a custom tab, and does nothing while that
 * URL is null.
 */
package sk.o2.radost.settings.consent.management

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.consent.Consent
import sk.o2.consent.ui.ConsentManagementViewModel
import sk.o2.radost.R
import sk.o2.radost.base.composables.DefaultSwitch
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.PaddedButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.theme.CardBottomSpacing
import sk.o2.radost.base.theme.CardSwitchSpacing
import sk.o2.radost.base.theme.CardTextSpacing
import sk.o2.radost.base.theme.CardTopSpacing
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.base.theme.SectionSpacing
import sk.o2.radost.base.theme.withContentAlpha
import sk.o2.text.Texts

@Composable
internal fun ConsentManagementScreen(viewModel: ConsentManagementViewModel) = with(viewModel) {
    // state is a Compose State, and the lambdas below read state.value only when they run, so
    // onPrivacyClick uses the privacyUrl current at click time, not the one present at
    // composition.
    val state = state.collectAsState()
    ScreenRoot(
        hasTopBar = true,
    ) {
        // The content function takes only plain values and lambdas, so it can be composed without
        // a view model. Analytics and marketing changes differ only in the Consent.Type they pass
        // along.
        consentManagementContent(
            necessaryAccepted = state.value.necessary,
            analyticsAccepted = state.value.analytics,
            marketingAccepted = state.value.marketing,
            onBackClick = { navigator.onBack() },
            onAnalyticsChange = { accepted, text ->
                onConsentChanged(Consent.Type.ANALYTICS_TRACKING, accepted, text)
            },
            onMarketingChange = { accepted, text ->
                onConsentChanged(Consent.Type.MARKETING_TRACKING, accepted, text)
            },
            onPrivacyClick = {
                state.value.privacyUrl?.let { intentHelper.openCustomTab(it.value, true) }
            },
        )
    }
}

/**
 * The outer Column fills the screen and scrolls as a whole. navigationBarsPadding keeps the last
 * card and its link above the system navigation bar.
 */
@Composable
internal fun consentManagementContent(
    necessaryAccepted: Boolean,
    analyticsAccepted: Boolean,
    marketingAccepted: Boolean,
    onBackClick: () -> Unit,
    onAnalyticsChange: (Boolean, String) -> Unit,
    onMarketingChange: (Boolean, String) -> Unit,
    onPrivacyClick: () -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .navigationBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The toolbar sits inside the scrolling Column, so it scrolls away with the cards rather than
    // staying pinned.
    SimpleToolbar(titleRes = R.string.consent_management_toolbar_title, onBack = onBackClick)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(ScreenPadding)
            .withTag("consentManagementScreenColumn"),
    ) {
        LocalizedText(
            R.string.consent_management_description,
            modifier = Modifier.withTag("consentManagementScreenText"),
            textAlign = TextAlign.Center,
            textStyle = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.height(SectionSpacing))
        // A Divider precedes each card and one more follows the last, giving four dividers for
        // three cards.
        Divider()
        // checked still mirrors state.necessary, so the switch shows the stored value even though
        // it cannot be toggled.
        consentCard(
            titleRes = R.string.consent_management_necessary_title,
            subtitleRes = R.string.consent_management_necessary_subtitle,
            textRes = R.string.consent_management_necessary_text,
            actionRes = R.string.consent_management_necessary_link,
            isEnabled = false,
            checked = necessaryAccepted,
            // Necessary consents cannot be changed
            onChange = { _, _ -> },
            onDismiss = onPrivacyClick,
        )
        Divider()
        // Analytics and marketing share the optional subtitle and differ only in title, text, link
        // label and callback.
        consentCard(
            titleRes = R.string.consent_management_analytics_title,
            subtitleRes = R.string.consent_management_optional_subtitle,
            textRes = R.string.consent_management_analytics_text,
            actionRes = R.string.consent_management_analytics_link,
            isEnabled = true,
            checked = analyticsAccepted,
            onChange = onAnalyticsChange,
            onDismiss = onPrivacyClick,
        )
        Divider()
        consentCard(
            titleRes = R.string.consent_management_marketing_title,
            subtitleRes = R.string.consent_management_optional_subtitle,
            textRes = R.string.consent_management_marketing_text,
            actionRes = R.string.consent_management_marketing_link,
            isEnabled = true,
            checked = marketingAccepted,
            onChange = onMarketingChange,
            onDismiss = onPrivacyClick,
        )
        Divider()
    }
}

/**
 * Builds one card from four string resources: a title and subtitle row with a switch, the body
 * text below it, and a link button.
 */
@Composable
internal fun consentCard(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes textRes: Int,
    @StringRes actionRes: Int,
    isEnabled: Boolean,
    checked: Boolean,
    onChange: (Boolean, String) -> Unit,
    onDismiss: () -> Unit,
) = with(Texts) {
    // The body text is resolved once per composition and used both for display and in onChange.
    // For example, turning analytics off calls onChange(false, text), which becomes
    // onConsentChanged(ANALYTICS_TRACKING, false, text) with that same string.
    val text = getText(textRes)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(CardTopSpacing))
        Row(
            // Title, subtitle and switch are announced as one element
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the width left after the spacer and switch, so long
            // titles wrap instead of pushing the switch off the row.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .withTag("consentManagementScreenConsentCardColumn"),
            ) {
                LocalizedText(
                    titleRes,
                    modifier = Modifier.withTag("consentManagementScreenConsentCardTitle"),
                    textStyle = MaterialTheme.typography.h5
                )
                Spacer(Modifier.height(2.dp))
                LocalizedText(
                    subtitleRes,
                    modifier = Modifier.withTag("consentManagementScreenConsentCardSubtitle"),
                    color = withContentAlpha(LocalContentColor.current),
                    textStyle = MaterialTheme.typography.body2
                )
            }
            Spacer(Modifier.width(CardSwitchSpacing))
            // The switch does not hold its own state; it shows the checked value passed in. The
            // new value `it` goes to onChange together with the card text, and the switch changes
            // only when upstream state changes.
            DefaultSwitch(
                checked = checked,
                onCheckedChange = { onChange(it, text) },
                enabled = isEnabled,
            )
        }
        Spacer(Modifier.height(CardTextSpacing))
        // The body text is outside the merged row, so accessibility services announce it
        // separately from the title and switch.
        Text(
            text = text,
            modifier = Modifier.withTag("consentManagementScreenConsentCardText"),
            style = MaterialTheme.typography.body2,
            color = withContentAlpha(LocalContentColor.current),
        )
        // Zero content padding removes the button's inner padding around its label. Its click
        // calls onDismiss, which every card receives as onPrivacyClick.
        PaddedButton(
            modifier = Modifier.withTag("consentManagementScreenConsentCardSmallLinkButton"),
            text = getText(actionRes),
            onClick = onDismiss,
            contentPadding = PaddingValues(0.dp),
        )
        Spacer(Modifier.height(CardBottomSpacing))
    }
}
