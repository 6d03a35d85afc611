/*
 * Renders the contact-data step of a purchase flow: a phone number field, an email field, a
 * consent card and a continue button. ContactDataScreen collects the view model's state inside
 * ScreenRoot. It hands that state to ContactDataContent together with view model method references
 * as callbacks. Each keystroke goes out to the view model, and the next emitted State redraws the
 * field values and their error labels. On continue, the consent text and the button label that
 * were displayed are passed back with the click.
 */
package sk.o2.radost.purchase.start

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.darkBlue
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.radost.base.theme.greyColor
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus
import sk.o2.visualtransformations.createMsisdnTransformation

@Composable
fun ContactDataScreen(viewModel: ContactDataViewModel): Unit =
    ScreenRoot {
        // collectAsState recomposes the content on every new State, and both text fields read
        // their values only from this state, so typing shows up only after the view model emits.
        val state by viewModel.state.collectAsState()
        ContactDataContent(
            state,
            viewModel::msisdnChanged,
            viewModel::emailChanged,
            viewModel::registerEmailClicked,
            viewModel::backClicked,
        )
    }

/**
 * Holds no form state of its own: values come from state, every user action leaves through a
 * callback, and only scroll position and the phone formatter are remembered locally.
 */
@Composable
fun ContactDataContent(
    state: ContactDataViewModel.State,
    onMsisdnChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onRegisterEmailClicked: (String, String) -> Unit,
    onBackClicked: () -> Unit,
): Unit = Column(Modifier.fillMaxSize()) {
    // Read once at the top so the very same string is both shown in the consent card and sent with
    // the continue click.
    val textContent = Texts.getText(id = R.string.purchase_contact_email_consent)
    // The toolbar's back action goes straight to onBackClicked.
    curvedCenterProgressToolbar(
        onBack = onBackClicked,
        branch = 0
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(defaultPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all height left over after the button, so the button stays
        // at the bottom while the form scrolls; the overlay modifier sits before verticalScroll,
        // so it applies to the visible viewport rather than the scrolled content.
        Column(
            modifier = Modifier
                .weight(1f)
                .drawGradientBottomOverlay()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Shared full-width modifier; for the subtitle and caption it is chained after their
            // own padding with then.
            val itemModifier = Modifier.fillMaxWidth()
            Text(
                Texts.getText(id = R.string.purchase_contact_title),
                modifier = itemModifier.semantics(mergeDescendants = false, properties = { heading() }),
                color = MaterialTheme.colors.darkBlue,
                style = MaterialTheme.typography.body1
            )
            Text(
                Texts.getText(id = R.string.purchase_contact_subtitle),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .then(itemModifier)
            )
            Text(
                Texts.getText(id = R.string.purchase_contact_caption),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .padding(vertical = defaultPadding)
                    .then(itemModifier)
            )

            val msisdn = state.msisdn
            val email = state.email
            // remember keeps one phone transformation across recompositions instead of creating a
            // new one on every keystroke; the field only formats the display, and the raw text
            // still goes to onMsisdnChanged.
            AnimatedLabelTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = defaultPadding),
                value = msisdn,
                onValueChange = onMsisdnChanged,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
                imeAction = ImeAction.Next,
                visualTransformation = remember { createMsisdnTransformation() },
                label = if (state.msisdn.isNotEmpty() && state.msisdnValidationStatus == ValidatorStatus.Invalid) {
                    // Reached only when msisdn is non-empty and its status is Invalid, so clearing
                    // the field removes the error even while the status is still Invalid.
                    Texts.getText(id = R.string.purchase_contact_phone_error)
                } else null,
                supportingText = Texts.getText(id = R.string.purchase_contact_phone_label),
            )

            // Same error rule as the phone field, written negated: an empty value or any status
            // other than Invalid gives a null label. For example, "a@" with Invalid shows the
            // email error. This field sets no imeAction.
            AnimatedLabelTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                value = email,
                onValueChange = onEmailChanged,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
                label = if (state.email.isEmpty() || state.emailValidationStatus != ValidatorStatus.Invalid) null else Texts.getText(id = R.string.purchase_contact_email_error),
                supportingText = Texts.getText(id = R.string.purchase_contact_email_label),
            )

            // The consent text shown here is the textContent string that the continue click sends
            // along.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                backgroundColor = MaterialTheme.colors.surface,
                border = BorderStroke(1.dp, MaterialTheme.colors.greyColor),
                shape = RoundedCornerShape(size = 8.dp)
            ) {
                Text(
                    textContent,
                    modifier = Modifier.padding(defaultPadding),
                    style = MaterialTheme.typography.body2,
                )
            }
            Spacer(Modifier.weight(1f))
        }

        // Kept in a variable so the displayed label and the value passed on click cannot differ.
        val buttonText = Texts.getText(id = R.string.purchase_continue)
        // processing and enabled are constants, so the button does not reflect state; the click
        // passes the consent text first and the button label second, matching
        // onRegisterEmailClicked's (String, String) order.
        ProcessingAwareFilledButton(
            modifier = Modifier.fillMaxWidth(),
            processing = false,
            enabled = true,
            text = buttonText,
            onClick = {
                onRegisterEmailClicked(textContent, buttonText)
            },
        )
    }
}
