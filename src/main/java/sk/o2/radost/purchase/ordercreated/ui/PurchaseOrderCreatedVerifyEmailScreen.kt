/*
 * Draws the email-verification form from the view model's state flow and wires its callbacks to
 * listener objects. The outer composable collects state and keeps one listener of each kind per
 * view model. The inner form is stateless and depends only on the state and callbacks it is given.
 * Its layout is a toolbar with a back action, then a scrolling column with the HTML explanation
 * and the email field, and a confirm button below it.
 */
package sk.o2.radost.purchase.ordercreated.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.base.composables.AnimatedLabelTextField
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.composables.fadingEdge
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.purchase.R
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

@Composable
fun PurchaseOrderCreatedVerifyEmailScreen(viewModel: PurchaseOrderCreatedVerifyEmailViewModel) {
    ScreenRoot {
        // collectAsState recomposes this block whenever the state flow emits, for example after
        // each reduce from EmailChangedListener.
        val state by viewModel.state.collectAsState()
        // remember keyed on viewModel keeps the same listener instances across recompositions and
        // creates new ones only for a different view model.
        VerifyEmailForm(
            state = state,
            onEmailChanged = remember(viewModel) { EmailChangedListener(viewModel) },
            onSubmitEmail = remember(viewModel) { SubmitEmailListener(viewModel) },
            onBack = remember(viewModel) { NavigateBackListener(viewModel) }
        )
    }
}

@Composable
internal fun VerifyEmailForm(
    state: PurchaseOrderCreatedVerifyEmailViewModel.State,
    onEmailChanged: (String) -> Unit,
    onSubmitEmail: () -> Unit,
    onBack: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        SimpleToolbarWithTitle(Texts.getText(R.string.registration_verify_email_title), onBack)
        Column(
            modifier = Modifier.fillMaxSize().padding(screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the height left after the button, so the button
            // stays below while the text and field scroll.
            Column(
                modifier = Modifier.weight(1f).fadingEdge().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HtmlText(
                    text = Texts.getText(R.string.registration_verify_email_text),
                    modifier = Modifier.padding(bottom = screenPadding).fillMaxWidth(),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )

                // An error shows only for a non-empty email whose status is Invalid; an empty
                // field, or a Pending or other status, shows none, so clearing an invalid email
                // also clears the message.
                val emailError = when {
                    state.email.isEmpty() -> null
                    state.emailValidationStatus == ValidatorStatus.Invalid -> {
                        Texts.getText(R.string.input_field_validation_email_invalid_message)
                    }
                    else -> null
                }

                // Edits go straight to EmailChangedListener, so the field displays the new text
                // only after that listener reduces it into state.
                AnimatedLabelTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.email,
                    onValueChange = onEmailChanged,
                    supportingText = emailError,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
                    label = Texts.getText(R.string.registration_verify_email_label)
                )

                Spacer(modifier = Modifier.weight(1f))
            }

            PrimaryPositiveButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.form_confirm_button),
                processing = state.isValid,
                onClick = onSubmitEmail
            )
        }
    }
}
