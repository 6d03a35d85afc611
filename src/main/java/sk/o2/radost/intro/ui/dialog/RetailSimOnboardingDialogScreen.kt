/*
 * Shows the retail SIM onboarding dialog. The screen passes two view model actions into a
 * stateless content composable. That composable draws a text dialog with a SIM card icon in the
 * header, one got-it button and an info icon button.
 */
package sk.o2.radost.intro.ui.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.SimCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.Texts

@Composable
fun RetailSimOnboardingDialogScreen(model: RetailSimOnboardingDialogViewModel) {
    // Method references keep the content composable dependent only on two callbacks, not on the
    // view model.
    RetailSimOnboardingDialogContent(
        onPrimaryClick = model::loginOnboarding,
        onInfoClick = model::infoClicked,
    )
}

@Composable
fun RetailSimOnboardingDialogContent(
    onPrimaryClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    // Secondary text and secondary handler are both null, so only the primary button carries an
    // action.
    DialogWithText(
        text = Texts.getText(R.string.onboarding_intro_retail_sim_dialog_text),
        style = DialogStyle.Positive(
            positiveText = Texts.getText(R.string.an_dialog_got_it),
            secondaryText = null,
            onPrimaryButtonClick = onPrimaryClick,
            onSecondaryButtonClick = null,
        ),
        header = {
            Icon(imageVector = Icons.Outlined.SimCard, contentDescription = null)
        },
        content = {
            IconButton(onClick = onInfoClick) {
                // Both icons pass a null content description, which Compose treats as decorative,
                // so nothing is announced for them.
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        },
    )
}
