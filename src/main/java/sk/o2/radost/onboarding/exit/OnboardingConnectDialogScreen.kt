package sk.o2.radost.onboarding.exit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.base.composables.HSpace
import sk.o2.radost.base.composables.PhoneNumberInputField
import sk.o2.radost.base.composables.SecondaryTextButton
import sk.o2.radost.base.composables.SupportText
import sk.o2.radost.base.composables.VSpace
import sk.o2.radost.onboarding.R
import sk.o2.text.Texts
import sk.o2.validation.ValidatorStatus

@Composable
internal fun OnboardingConnectViewModel.OnboardingConnectDialogScreen() {
    val state by state.collectAsState()
    // remember(this) keeps each method reference the same instance across recompositions, so
    // DialogScreen's lambda parameters stay stable. A new view model creates new references.
    DialogScreen(
        state,
        remember(this) { this::msisdnChanged },
        remember(this) { this::launchChat },
        remember(this) { this::callMeBack },
        remember(this) { this::dismissClick }
    )
}

@Composable
private fun DialogScreen(
    state: OnboardingConnectViewModel.State,
    onMsisdnChanged: (String) -> Unit,
    onClickedChat: () -> Unit,
    onCallClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // The confirm button triggers the callback. It shows loading while a call is in progress.
    DialogWithText(
        text = Texts.resource(R.string.connect_description),
        style = DialogStyle.Positive(
            supportText = Texts.resource(R.string.default_fallback_error),
            confirmButtonText = Texts.resource(R.string.send_button),
            isLoading = state.isCalling,
            confirmButtonIsEnabled = state.validatorStatus == ValidatorStatus.Valid,
            onConfirm = onCallClicked,
            onDismiss = onDismiss
        )
    ) {

        PhoneNumberInputField(
            state.msisdn,
            onMsisdnChanged,
            state.isCalling,
            label = stringResource(R.string.msisdn_label),
            hint = stringResource(R.string.msisdn_placeholder),
        )

        HSpace(16.dp)

        SupportText(text = stringResource(R.string.text_within_support_buttons))

        VSpace(16.dp)

        // Chat is an alternative to the callback. It does not depend on the number being valid.
        SecondaryTextButton(
            text = stringResource(R.string.send_text_to_support_button),
            onClick = onClickedChat,
        )
    }
}
