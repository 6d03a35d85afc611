/*
 * Renders the marketing-offers consent screen: a scrollable column with a toolbar, a terms link,
 * an explanatory text and four channel toggles for SMS, voice, email and web.
 * ConsentManagementOffersScreen collects the view model's state and passes the view model's
 * methods as callbacks to the stateless ConsentManagementOffersContent. The content only reads the
 * ConsentManagementOffer and reports clicks upward. A toggle change travels up through
 * onChannelChecked, the view model updates its state, and the new state flows back down to
 * recompose the toggles.
 */
package sk.o2.radost.settings.consent.radost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import sk.o2.approvals.Channel
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.PaddedButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.radost.base.theme.defaultSpacing
import sk.o2.radost.settings.consent.composables.ConsentChannel
import sk.o2.radost.settings.consent.model.ConsentManagementOffer
import sk.o2.text.Texts
import sk.o2.url.Url

@Composable
fun ConsentManagementOffersScreen(model: ConsentManagementOffersViewModel) {
    // Each new ConsentManagementOffer emitted by the state flow triggers recomposition, so the
    // checked flags always mirror the view model's current state.
    val state by model.state.collectAsState()
    ScreenRoot {
        // Method references tie the callbacks to this view model instance, keeping the content
        // composable free of view model types so it can be shown with any offer and callbacks.
        ConsentManagementOffersContent(
            offer = state,
            onBackClick = model::goBack,
            onTermsClick = model::openUrl,
            onChannelChecked = model::onChannelChecked,
        )
    }
}

@Composable
fun ConsentManagementOffersContent(
    offer: ConsentManagementOffer,
    onBackClick: () -> Unit,
    onTermsClick: (Url) -> Unit,
    onChannelChecked: (Channel, Boolean, String, String) -> Unit,
) {
    // The whole column scrolls, so the toolbar, text and four channel rows stay reachable on short
    // screens.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .safeDrawingPadding(),
    ) {
        SimpleToolbar(R.string.consent_management_offers_title, onBackClick)
        // Screen title, passed along as the description of every channel change
        val title = Texts.getText(R.string.consent_management_offers_title)
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(defaultPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PaddedButton(
                text = Texts.getText(R.string.consent_overview_link),
                contentPadding = PaddingValues(0.dp),
                onClick = { offer.termsUrl?.let(onTermsClick) },
            )
            Spacer(Modifier.height(defaultSpacing))
            LocalizedText(
                res = R.string.consent_management_not_received_offers,
                textAlign = TextAlign.Center,
                textStyle = MaterialTheme.typography.body1,
            )
            Spacer(Modifier.height(defaultSpacing))
            Divider()
            // ConsentChannel supplies the new checked value and its own uiText, and the lambda
            // adds the fixed channel and the screen title; toggling SMS on therefore calls
            // onChannelChecked(Channel.SMS, true, title, uiText).
            ConsentChannel(
                Texts.getText(R.string.consent_management_sms_channel),
                Texts.getText(R.string.consent_offer_channel_text),
                offer.smsChannelChecked,
                { uiText, checked -> onChannelChecked(Channel.SMS, checked, title, uiText) },
            )
            Divider()
            // Same pattern as the SMS row, differing only in label, flag and Channel.VOICE, so a
            // new channel needs its own flag in ConsentManagementOffer and a matching branch in
            // the view model.
            ConsentChannel(
                Texts.getText(R.string.consent_management_voice_channel),
                Texts.getText(R.string.consent_offer_channel_text),
                offer.voiceChannelChecked,
                { uiText, checked -> onChannelChecked(Channel.VOICE, checked, title, uiText) },
            )
            Divider()
            // Email row, wired to emailChannelChecked and Channel.EMAIL.
            ConsentChannel(
                Texts.getText(R.string.consent_management_email_channel),
                Texts.getText(R.string.consent_offer_channel_text),
                offer.emailChannelChecked,
                { uiText, checked -> onChannelChecked(Channel.EMAIL, checked, title, uiText) },
            )
            Divider()
            // Web row, wired to webChannelChecked and Channel.WEB.
            ConsentChannel(
                Texts.getText(R.string.consent_management_web_channel),
                Texts.getText(R.string.consent_offer_channel_text),
                offer.webChannelChecked,
                { uiText, checked -> onChannelChecked(Channel.WEB, checked, title, uiText) },
            )
        }
    }
}
