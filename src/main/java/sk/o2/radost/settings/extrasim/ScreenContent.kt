package sk.o2.radost.settings.extrasim

import androidx.compose.runtime.Composable
import sk.o2.radost.R
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.text.Texts

/** The extra SIM sheet: the user is told that ordering one logs them out, and continues or closes. */
@Composable
fun ScreenContent(onContinue: () -> Unit, onClose: () -> Unit) {
    DialogWithText(
        text = Texts.getText(R.string.extra_sim_title),
        style = DialogStyle.Positive(
            positiveText = Texts.getText(R.string.extra_sim_continue),
            secondaryText = Texts.getText(R.string.extra_sim_close),
            onPrimaryButtonClick = onContinue,
            onSecondaryButtonClick = onClose,
        ),
        content = {},
    )
}
