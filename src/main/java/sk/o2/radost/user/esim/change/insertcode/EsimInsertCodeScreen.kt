/*
 * Renders the eSIM code-entry screen: a heading, a message that includes the user's email, a row
 * of single-digit fields, an optional validation message and a continue button. State is collected
 * from the view model's flow and passed down into stateless composables. Each interaction goes
 * back through a small action object that either reduces the view model's state or calls it
 * directly. Each digit edit records a focus direction and writes the digit into state, and the
 * changed digits list then triggers a focus move. One-shot state events for clearing the input and
 * focusing the first field run through EventEffect and are marked consumed by their matching
 * actions.
 */
package sk.o2.radost.user.esim.change.insertcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.textResource
import sk.o2.compose.stateevents.EventEffect
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.R
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.AccentColor
import sk.o2.radost.base.theme.ContentSpacing
import sk.o2.radost.base.theme.MessageSpacing
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.base.theme.inputBorder
import sk.o2.radost.base.theme.mutedColor
import sk.o2.text.Texts

@Composable
internal fun EsimInsertCodeScreen(model: EsimInsertCodeViewModel) {
    // collectAsState recomposes the screen whenever the view model emits a new State.
    val state by model.state.collectAsState()
    ScreenRoot {
        EsimInsertCodeContent(
            state = state,
            onInputCleared = ClearInputAction(model),
            onFirstInputFocusRequest = FocusFirstInputAction(model),
            onDigitChanged = InputDigitAction(model),
            onSubmit = VerifyCodeAction(model),
            onBack = CloseScreenAction(model)
        )
    }
}

@Composable
private fun EsimInsertCodeContent(
    state: EsimInsertCodeViewModel.State,
    onInputCleared: () -> Unit,
    onFirstInputFocusRequest: () -> Unit,
    onDigitChanged: (Int, Char?) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The title is empty, so the toolbar only provides back navigation through
        // CloseScreenAction.
        SimpleToolbarWithTitle(title = "", onBack = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ScreenPadding),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the ones before the inputs and the button all have weight 1f, so
            // they share the leftover height equally.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = Texts.getText(R.string.esim_insert_code_title),
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.h3
            )
            // The string resource is formatted with state.email as its argument.
            Text(
                text = textResource(R.string.esim_insert_code_message, state.email),
                modifier = Modifier.padding(top = ContentSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.weight(1f))

            InputFields(
                digits = state.simInput,
                inputClearedEvent = state.inputClearedEvent,
                onInputCleared = onInputCleared,
                onFirstInputFocusRequest = onFirstInputFocusRequest,
                onDigitChanged = onDigitChanged,
                firstInputFocusRequestEvent = state.firstInputFocusRequestEvent
            )

            // Copying the value into a local lets the null check smart-cast it to non-null for
            // Text.
            val pinValidationMessage = state.pinValidationMessage
            if (pinValidationMessage != null) {
                Text(
                    text = pinValidationMessage,
                    modifier = Modifier
                        .padding(top = MessageSpacing)
                        .padding(horizontal = ContentSpacing),
                    color = MaterialTheme.colors.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Tapping is possible only while isSimInputComplete is true, and isProcessing shows
            // progress; onClick verifies the state current at click time.
            ProcessingAwareFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = Texts.getText(R.string.purchase_continue),
                processing = state.isProcessing,
                enabled = state.isSimInputComplete,
                onClick = onSubmit
            )
        }
    }
}

@Composable
private fun InputFields(
    digits: List<Char?>,
    inputClearedEvent: StateEvent,
    onInputCleared: () -> Unit,
    onFirstInputFocusRequest: () -> Unit,
    onDigitChanged: (Int, Char?) -> Unit,
    firstInputFocusRequestEvent: StateEvent
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ContentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val focusManager = LocalFocusManager.current

        // Holds the direction chosen by the most recent accepted edit; null means focus stays put.
        val focusDirectionState = remember { mutableStateOf<FocusDirection?>(null) }
        // Creates one requester per digit; remember has no key, so the list keeps its first size
        // and digits must not change length.
        val focusRequesters =
            remember { List(digits.size) { FocusRequester() } }

        // When the clear event fires, focus leaves every field; onInputCleared then sets the event
        // to Consumed in state.
        EventEffect(event = inputClearedEvent, onConsumed = onInputCleared) {
            focusManager.clearFocus()
        }

        // Focuses the first field, so digits must not be empty, or first() throws.
        EventEffect(event = firstInputFocusRequestEvent, onConsumed = onFirstInputFocusRequest) {
            focusRequesters.first().requestFocus()
        }

        // Moves focus in the direction chosen by the last edit once the digits change
        LaunchedEffect(digits) {
            // The key compares lists by content: retyping '5' into a field that already holds '5'
            // yields an equal list, so the effect does not restart and focus does not move.
            focusDirectionState.value?.let {
                focusManager.moveFocus(it)
            }
        }

        digits.forEachIndexed { index, digit ->
            CodeDigitField(
                modifier = Modifier
                    .width(72.dp)
                    .heightIn(min = 72.dp)
                    .focusRequester(focusRequesters[index]),
                character = digit,
                onDigitFound = { foundDigit ->
                    focusDirectionState.value = when {
                        // A cleared field sends focus back; a digit moves it forward, except in
                        // the last field: with four fields, a digit at index 3 fails 3 < 3 and
                        // yields null.
                        foundDigit == null -> FocusDirection.Previous
                        index < digits.size - 1 -> FocusDirection.Next
                        else -> null
                    }
                    onDigitChanged(index, foundDigit)
                },
                imeAction = if (index < digits.size - 1) ImeAction.Next else ImeAction.Done,
            )
        }
    }
}

@Composable
private fun CodeDigitField(
    modifier: Modifier,
    character: Char?,
    onDigitFound: (Char?) -> Unit,
    imeAction: ImeAction,
    enabled: Boolean = true
) {
    // The shown text always comes from state, at most one character, or empty when the digit is
    // null.
    val text = character?.toString().orEmpty()
    // Remembered so selection and composition survive recomposition while the text is overwritten
    // from state.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text)) }
    val textFieldValue = textFieldValueState.value.copy(text = text)
    // Writes the merged value back after a successful composition, so the next edit starts from
    // the state's text.
    SideEffect {
        textFieldValueState.value = textFieldValue
    }

    val textStyle = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction)
    val keyboardActions = KeyboardActions()

    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            val lastChar = newValue.text.lastOrNull()
            if (lastChar == null || lastChar.isDigit()) {
                textFieldValueState.value = newValue
                onDigitFound(lastChar)
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = AccentColor,
            focusedBorderColor = MaterialTheme.colors.inputBorder,
            unfocusedBorderColor = Color.Gray,
            disabledBorderColor = mutedColor(LocalContentColor.current),
        ),
    )
}
