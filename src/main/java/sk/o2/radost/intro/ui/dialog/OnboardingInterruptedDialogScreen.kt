/*
 * Builds the interrupted-onboarding dialog body: an illustration header, a localized description
 * and one primary button. The view-model entry point only binds that button to loginOnboarding.
 * InterruptedDialogContent takes the click as a plain lambda and holds no state, so it can be
 * shown without a view model.
 */
package sk.o2.radost.intro.ui.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.Texts

@Composable
internal fun OnboardingInterruptedDialogScreen(vm: OnboardingInterruptedDialogViewModel) {
    InterruptedDialogContent(
        onPrimaryButtonClick = vm::loginOnboarding,
    )
}

/**
 * The primary label is read here for DialogStyle.Positive, whose button runs the primary action.
 */
@Composable
fun InterruptedDialogContent(onPrimaryButtonClick: () -> Unit) {
    // Both texts are looked up by resource id through Texts each time this composable runs.
    val description = Texts.getText(R.string.interrupted_dialog_description)
    val primaryButtonText = Texts.getText(R.string.interrupted_dialog_primary_button)
    // No secondary label or handler is given, so only the primary action is wired. The header icon
    // has a null content description, so accessibility services skip it, and an Unspecified tint,
    // so the drawable keeps its own colours.
    DialogWithText(
        text = description,
        style = DialogStyle.Positive(
            positiveText = primaryButtonText,
            secondaryText = null,
            onPrimaryButtonClick = onPrimaryButtonClick,
            onSecondaryButtonClick = null,
        ),
        header = {
            Icon(
                painter = painterResource(R.drawable.interruption),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        },
        content = {},
    )
}
