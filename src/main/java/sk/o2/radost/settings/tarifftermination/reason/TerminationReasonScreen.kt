/*
 * Shows the tariff-termination reason screen: one clickable card per reason, a free-text field for
 * the OTHER reason, and confirm and close buttons. TerminationReasonScreen collects the view
 * model's state and passes plain values down through Body to Content and the card and field
 * composables. Those composables hold no state of their own. Every click or keystroke goes back up
 * as a callback that TerminationReasonScreen turns into a model.reduce call. Confirm tracks the
 * chosen reasons and feedback in analytics and then pushes step 2 onto the controller's router.
 */
package sk.o2.radost.settings.tarifftermination.reason

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.NeutralButton
import sk.o2.radost.base.composables.PrimaryBorderedButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.ScreenTitle
import sk.o2.radost.base.theme.itemSpacing
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.titlePadding
import sk.o2.radost.base.ui.toTransaction
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel.State
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep2Controller
import sk.o2.text.Texts

/**
 * Lays out the reason cards, then the feedback field, then the two buttons, taking every value and
 * handler from its caller.
 */
@Composable
internal fun Content(
    selectedReasons: Set<State.TerminationReasonItem>,
    onReasonSelected: (State.TerminationReasonItem) -> Unit,
    otherSelected: Boolean,
    feedback: String,
    onFeedbackChanged: (String) -> Unit,
    feedbackValid: Boolean,
    isNextEnabled: Boolean,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
) {
    // The column scrolls, so a long reason list and the open text field stay reachable on small
    // screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            // Draws one card per item in the set's iteration order. The parameter holds every
            // reason, picked or not, because TerminationReasonScreen passes the whole
            // state.reasons set.
            selectedReasons.forEach { reason ->
                ReasonItemCard(reason, onReasonSelected)
            }

            // The focus manager is read here in composable scope and handed to the field, so its
            // Done key can drop focus and close the keyboard.
            val focusManager = LocalFocusManager.current
            // The field animates in and out as otherSelected flips. Hiding it does not clear the
            // typed feedback, which stays in the state.
            AnimatedVisibility(visible = otherSelected) {
                OtherReasonField(feedback, focusManager, onFeedbackChanged, otherSelected, feedbackValid)
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // Confirm Button
        NeutralButton(
            modifier = Modifier
                .padding(top = screenPadding)
                .fillMaxWidth(),
            text = Texts.getText(R.string.termination_reason_confirm),
            processing = isNextEnabled,
            onClick = onConfirm
        )

        // Close calls onBack; TerminationReasonScreen maps this to popping the controller.
        PrimaryBorderedButton(
            modifier = Modifier
                .padding(top = itemSpacing)
                .fillMaxWidth(),
            text = Texts.getText(R.string.common_close),
            onClick = onBack
        )
    }
}

@Composable
internal fun ReasonIcon(visible: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_tick_green),
            contentDescription = null
        )
        AnimatedVisibility(visible = visible) {
            Image(
                painter = painterResource(R.drawable.ic_tick_green),
                contentDescription = null,
                alignment = Alignment.Center
            )
        }
    }
}

/**
 * A hoisted text field: each edit goes to onFeedbackChanged, and the field only shows text the
 * caller passes back as feedback. It accepts any length; the caller computes feedbackValid against
 * the view model's limit.
 */
@Composable
internal fun OtherReasonField(feedback: String, focusManager: FocusManager, onFeedbackChanged: (String) -> Unit, enabled: Boolean, feedbackValid: Boolean) {
    Column {
        BasicTextField(
            value = feedback,
            onValueChange = onFeedbackChanged,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = enabled,
            singleLine = false,
            textStyle = MaterialTheme.typography.body1,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            decorationBox = { innerTextField ->
                Box {
                    // Compose requires the decoration box to call innerTextField, otherwise the
                    // editable text is not drawn.
                    innerTextField()
                }
            }
        )
        AnimatedVisibility(visible = !feedbackValid) {
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}

/**
 * Places the screen title above Content and forwards every argument to it unchanged.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun Body(
    selectedReasons: Set<State.TerminationReasonItem>,
    otherSelected: Boolean,
    feedback: String,
    isNextEnabled: Boolean,
    feedbackValid: Boolean,
    onReasonSelected: (State.TerminationReasonItem) -> Unit,
    onConfirm: () -> Unit,
    onFeedbackChanged: (String) -> Unit,
    onBack: () -> Unit,
) {
    Column {
        ScreenTitle(Modifier.padding(titlePadding), R.string.termination_reason_title)

        Content(
            selectedReasons = selectedReasons,
            onReasonSelected = onReasonSelected,
            otherSelected = otherSelected,
            feedback = feedback,
            onFeedbackChanged = onFeedbackChanged,
            feedbackValid = feedbackValid,
            isNextEnabled = isNextEnabled,
            onConfirm = onConfirm,
            onBack = onBack
        )
    }
}

/**
 * The whole card is clickable and reports the item exactly as it was drawn, including its current
 * selected flag.
 */
@Composable
internal fun ReasonItemCard(reason: State.TerminationReasonItem, onItemClick: (State.TerminationReasonItem) -> Unit) {
    Card(
        modifier = Modifier
            .padding(top = itemSpacing)
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable {
                onItemClick(reason)
            }
    ) {
        // The reason's title takes the row's width; the tick shows whether it is picked.
        Row(
            modifier = Modifier.padding(screenPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Texts.getText(reason.type.titleRes),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.width(8.dp))
            ReasonIcon(reason.selected)
        }
    }
}

/**
 * Binds the view model to the UI: state flows down as values, and every change goes back through
 * model.reduce.
 */
@Composable
internal fun TerminationReasonScreen(model: TerminationReasonViewModel) {
    // collectAsState makes the body recompose on each new state the model emits.
    val state = model.state.collectAsState()
    ScreenRoot {
        Body(
            selectedReasons = state.value.reasons,
            onReasonSelected = { item ->
                model.reduce {
                    // Toggles the clicked item and leaves the others unchanged. Matching uses
                    // data-class equality, so both type and selected flag must match. For example,
                    // clicking an unpicked PRICE makes it picked, and isNextEnabled turns true if
                    // feedback has at most 128 characters.
                    it.copy(
                        reasons = it.reasons.map { reason ->
                            if (reason == item) reason.copy(selected = !reason.selected) else reason
                        }.toSet()
                    )
                }
            },
            feedback = state.value.feedback,
            onFeedbackChanged = { text ->
                model.reduce { it.copy(feedback = text) }
            },
            otherSelected = state.value.otherSelected,
            feedbackValid = state.value.feedbackValid,
            onConfirm = {
                val value = model.state.value
                val reasons = value.reasons
                val tariffId = value.tariffId
                if (tariffId != null) {
                    // This step runs only once the subscriber's tariff id has arrived. While it is
                    // null, a click neither tracks nor navigates. The state is read from
                    // model.state.value at click time.
                    val feedback = value.feedback
                    model.analytics.trackEvent(
                        "termination_feedback",
                        TrackTerminationFeedbackEvent(tariffId, reasons, feedback)
                    )
                    // Navigation runs after the tracking call and pushes a new step 2 controller
                    // as a router transaction.
                    model.controller.router.pushController(TariffTerminationStep2Controller().toTransaction())
                }
            },
            isNextEnabled = state.value.isNextEnabled,
            onBack = {
                model.controller.router.popController(model.controller)
            }
        )
    }
}
