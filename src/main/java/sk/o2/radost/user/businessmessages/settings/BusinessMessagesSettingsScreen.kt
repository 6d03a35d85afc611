/*
 * Draws the notification settings screen from the view model's state flow. It shows a toolbar
 * whose back action calls onBackClicked, an intro text, and then either the two method cards or a
 * processing indicator, depending on the request signal. Tapping a card hands the chosen method to
 * onMethodClicked. The screen keeps no selection state of its own: every value it shows comes from
 * the collected state.
 */
package sk.o2.radost.user.businessmessages.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.businessmessages.BusinessNotificationMethod
import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.formatter.formatted
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ProcessingContainer
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.bodyPadding
import sk.o2.radost.base.theme.methodPushBottomPadding
import sk.o2.radost.base.theme.optionsBottomPadding
import sk.o2.radost.base.theme.paleGreyBlue
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.user.businessmessages.BusinessMessagesToolbar
import sk.o2.radost.user.businessmessages.R
import sk.o2.text.Texts

@Composable
fun BusinessMessagesSettingsScreen(
    model: BusinessMessagesSettingsViewModel,
) {
    // Collecting the state flow recomposes the screen whenever the view model emits a new state.
    val state by model.state.collectAsState()
    ScreenRoot {
        BodyContent(
            state = state,
            onBackClick = model::onBackClicked,
            onMethodSelected = model::onMethodClicked,
        )
    }
}

@Composable
private fun OptionsContainer(
    state: BusinessMessagesSettingsViewModel.State,
    onMethodSelected: (BusinessNotificationMethod) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 40.dp),
    ) {
        // The formatted phone number is inserted into the text; while msisdn is null, an empty
        // string is inserted instead.
        HtmlText(
            text = Texts.formatWithArg(
                R.string.business_messages_settings_number_text,
                state.msisdn?.formatted.orEmpty(),
            ),
            modifier = Modifier
                .padding(bottom = optionsBottomPadding)
                .withTag("businessMessagesSettingsScreenOptionsContainerText"),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
        // Each card is drawn selected when it is the state's notification method; while that is
        // still unknown, neither is.
        MethodCard(
            modifier = Modifier
                .padding(bottom = methodPushBottomPadding)
                .withTag("businessMessagesSettingsScreenOptionsContainerMethodPush"),
            title = Texts.getText(R.string.business_messages_settings_method_push),
            selected = state.notificationMethod == BusinessNotificationMethod.PUSH,
            onClick = { onMethodSelected(BusinessNotificationMethod.PUSH) },
        )
        // The SMS card gets no bottom padding because it is the last option in the column.
        MethodCard(
            modifier = Modifier
                .withTag("businessMessagesSettingsScreenOptionsContainerMethodSMS"),
            title = Texts.getText(R.string.business_messages_settings_method_sms),
            selected = state.notificationMethod == BusinessNotificationMethod.SMS,
            onClick = { onMethodSelected(BusinessNotificationMethod.SMS) },
        )
    }
}

@Composable
private fun BodyContent(
    state: BusinessMessagesSettingsViewModel.State,
    onBackClick: () -> Unit,
    onMethodSelected: (BusinessNotificationMethod) -> Unit,
) {
    // The toolbar has no action, and its click is the view model's back handler.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        BusinessMessagesToolbar(
            modifier = Modifier
                .withTag("businessMessagesSettingsScreenBodyTitle"),
            title = Texts.getText(R.string.business_messages_settings_title),
            onClick = onBackClick,
            action = null,
        )
        Column(
            modifier = Modifier
                .padding(bodyPadding)
                .withTag("businessMessagesSettingsScreenBodyColumn"),
        ) {
            HtmlText(
                text = Texts.getText(R.string.business_messages_settings_text),
                modifier = Modifier.withTag("businessMessagesSettingsScreenBodyText"),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
            when (state.signal) {
                // The options are shown before any request and again after a failed one, so the
                // user can choose once more after an error.
                Uninitialized, is Fail -> {
                    OptionsContainer(
                        state = state,
                        onMethodSelected = onMethodSelected,
                    )
                }
                // While a change is in flight, and also after it succeeds, the cards are replaced
                // by a processing indicator. In the Loading case the controller also blocks back.
                Loading, is Success<*> -> {
                    ProcessingContainer()
                }
            }
        }
    }
}

/**
 * Shows one notification method as a rounded card with a radio button and a title. The caller
 * decides whether it is selected and handles the click.
 */
@Composable
fun MethodCard(
    modifier: Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The card is clipped and bordered with the same 12 dp rounded shape, so the background and
    // the pale red outline share corners. The whole card is clickable.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                brush = BorderStroke(1.dp, paleRed).brush,
                shape = RoundedCornerShape(12.dp),
            )
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .withTag("businessMessagesSettingsScreenMethodCard"),
        backgroundColor = if (selected) {
            // A selected card gets the pale grey-blue fill; the others use the theme's surface
            // color.
            paleGreyBlue
        } else {
            MaterialTheme.colors.surface
        },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio button and the card share one onClick, so tapping either reports the same
            // method.
            RadioButton(
                selected = selected,
                onClick = onClick,
            )
            Text(text = title)
        }
    }
}
