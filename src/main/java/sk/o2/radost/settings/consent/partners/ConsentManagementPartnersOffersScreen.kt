/*
 * Renders the partner-offers consent screen from view-model state. The entry composable collects
 * the state flow and wires three action objects into offerSettingsContent, which takes the state
 * and callbacks as parameters. That function draws a toolbar with back, a terms button, an
 * explanatory text and four channel checkboxes. A checkbox toggle goes through
 * ChannelCheckedAction, which updates state, so the new flag comes back through the collected flow
 * and triggers recomposition.
 */
package sk.o2.radost.settings.consent.partners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.approvals.Channel
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.PaddedButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.spacerHeight
import sk.o2.radost.settings.consent.composables.ConsentChannel
import sk.o2.radost.settings.consent.model.ConsentManagementOffer
import sk.o2.text.Texts
import sk.o2.url.Url

@Composable
fun ConsentManagementPartnersOffersScreen(model: ConsentManagementPartnersOffersViewModel) {
    // collectAsState recomposes this screen whenever the view model emits a new
    // ConsentManagementOffer.
    val viewState = model.state.collectAsState()

    ScreenRoot {
        // Action objects are recreated on each recomposition; they hold only the view model, so no
        // state is kept in them.
        offerSettingsContent(
            offerState = viewState.value,
            backAction = PopControllerAction(model),
            openUrlAction = OpenUrlAction(model),
            channelCheckedAction = ChannelCheckedAction(model),
        )
    }
}

/**
 * Every checked flag and the terms URL come from offerState, and every user input leaves through
 * the three callbacks.
 */
@Composable
fun offerSettingsContent(
    offerState: ConsentManagementOffer,
    backAction: () -> Unit,
    openUrlAction: (Url) -> Unit,
    channelCheckedAction: (Channel, Boolean, String, String) -> Unit,
) {
    // with lets termsUrl and the four channel flags be read as bare names below.
    with(offerState) {
        // The outer column fills the screen, scrolls vertically and uses safe drawing padding to
        // keep content clear of system bars and cutouts.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .safeDrawingPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Resolved once and passed as the section title to every channel callback, where it
            // becomes the first part of the approval tag.
            val title = Texts.getText(R.string.consent_management_partners_channel_title)

            SimpleToolbar(R.string.consent_management_partners_channel_title, backAction)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Does nothing while termsUrl is null, so the button stays visible but inert until
                // state holds a URL.
                PaddedButton(
                    text = Texts.getText(R.string.consent_management_offer_tnc_button),
                    contentPadding = PaddingValues(0.dp),
                    onClick = { termsUrl?.let { openUrlAction(it) } }
                )
                Spacer(Modifier.height(spacerHeight))
                LocalizedText(
                    res = R.string.consent_management_partners_channel_text, textAlign = TextAlign.Center,
                    textStyle = MaterialTheme.typography.body1
                )
                Spacer(Modifier.height(spacerHeight))
                Divider()
                // Each row pairs one state flag with one Channel value. These pairs must match the
                // flags that ChannelCheckedAction updates, or a checkbox would not reflect its own
                // toggle. channelTitle is the first argument that ConsentChannel passes back.
                ConsentChannel(
                    title = Texts.getText(R.string.consent_management_channel_sms),
                    subtitle = Texts.getText(R.string.consent_management_subtitle),
                    checked = smsChannelChecked,
                    onCheckedChange = { channelTitle, checked -> channelCheckedAction(Channel.SMS, checked, title, channelTitle) }
                )
                Divider()
                ConsentChannel(
                    title = Texts.getText(R.string.consent_management_channel_voice),
                    subtitle = Texts.getText(R.string.consent_management_subtitle),
                    checked = voiceChannelChecked,
                    onCheckedChange = { channelTitle, checked -> channelCheckedAction(Channel.VOICE, checked, title, channelTitle) }
                )
                Divider()
                ConsentChannel(
                    title = Texts.getText(R.string.consent_management_channel_email),
                    subtitle = Texts.getText(R.string.consent_management_subtitle),
                    checked = emailChannelChecked,
                    onCheckedChange = { channelTitle, checked -> channelCheckedAction(Channel.EMAIL, checked, title, channelTitle) }
                )
                Divider()
                // Web row; it uses the same subtitle string as the other three rows.
                ConsentChannel(
                    title = Texts.getText(R.string.consent_management_channel_web),
                    subtitle = Texts.getText(R.string.consent_management_subtitle),
                    checked = webChannelChecked,
                    onCheckedChange = { channelTitle, checked -> channelCheckedAction(Channel.WEB, checked, title, channelTitle) }
                )
            }
        }
    }
}
