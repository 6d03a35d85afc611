/*
 * Renders a date range picker dialog in Compose. DateRangePickerScreen collects the view model's
 * state and passes it, along with the model's click handlers, to the stateless
 * DateRangePickerContent. That content stacks a heading for the chosen range, the calendar, and
 * confirm and cancel buttons. Day clicks go back to the model, whose new state causes
 * recomposition. The confirm button gets a click handler only once both the start and end dates
 * are set.
 */
package sk.o2.radost.user.ratedevents.daterangepicker

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import sk.o2.compose.composables.consumeLeftoverVerticalScroll
import sk.o2.daterangepicker.DateRangePickerDialogViewModel
import sk.o2.formatter.formatDayMonth
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.withContentAlpha
import sk.o2.timestamp.zoneId

@Composable
fun DateRangePickerScreen(model: DateRangePickerDialogViewModel) {
    // collectAsState recomposes this screen on each new state emitted by the model, so a day click
    // shows up here only after the model publishes a new state.
    val state by model.state.collectAsState()

    DateRangePickerContent(
        state = state,
        onDayClick = model::dayClicked,
        onConfirm = model::confirmClicked,
        onCancel = model::closeClicked
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DateRangePickerContent(
    state: DateRangePickerDialogViewModel.State,
    onDayClick: (LocalDate) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Prevent other elements behind the dialog from getting touch events when swiping. Without this a scrolling
    // list behind the dialog would also scroll, e.g. when scrolling vertically through the months of the date
    // picker.
    val view = LocalView.current
    // Keying remember on the view reuses the same lambda across recompositions, creating a new one
    // only when the host view changes.
    val onSwipe = remember(view) {
        { _: MotionEvent ->
            view.parent?.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the picker and buttons still receive
            // it. Only the parent's interception is switched off.
            false
        }
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 22.dp, top = 29.dp)
            .pointerInteropFilter(onTouchEvent = onSwipe)
            .consumeLeftoverVerticalScroll()
    ) {
        val startDate = state.startDate
        val endDate = state.endDate

        DateRangeLabel(startDate, endDate)
        Spacer(modifier = Modifier.size(8.dp))
        // The picker receives today, the current selection and the min and max months, and it
        // reports day taps through onDayClick.
        DateRangePicker(
            state.today, state.startDate, state.endDate, state.minMonth, state.maxMonth, onDayClick
        )
        Spacer(modifier = Modifier.size(16.dp))
        PrimaryPositiveButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp),
            text = stringResource(R.string.rated_events_date_range_picker_filter),
            onClick = onConfirm.takeIf { state.startDate != null && state.endDate != null }
        )
        Spacer(modifier = Modifier.size(12.dp))
        SecondaryPositiveButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp),
            text = stringResource(R.string.rated_events_date_range_picker_cancel),
            onClick = onCancel
        )
    }
}

@Composable
fun DateRangeLabel(
    startDate: LocalDate?,
    endDate: LocalDate?
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 22.dp)
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, the start date, dash and end date are announced as one
                // heading instead of three separate texts.
                this.heading()
            },
        horizontalArrangement = Arrangement.Center
    ) {
        // The start date counts from the beginning of its day, the end date up to the end of its day
        val startDateText = startDate?.let {
            // atStartOfDay in zoneId gives the first instant of the date, so the formatted day is
            // the same one the user picked.
            formatDayMonth(1, Instant.from(it.atStartOfDay(zoneId)).toEpochMilli())
        }
        val endDateText = endDate?.let {
            // LocalTime.MAX is 23:59:59.999999999, and toEpochMilli truncates it to the last
            // millisecond of that same day. The formatted date therefore stays on the chosen day
            // in zoneId.
            formatDayMonth(1, Instant.from(it.atTime(LocalTime.MAX).atZone(zoneId)).toEpochMilli())
        }

        Text(
            text = startDateText ?: stringResource(R.string.rated_events_start_date),
            color = when {
                // A set date uses the full content color, while a missing date shows its
                // placeholder string dimmed through withContentAlpha.
                startDateText != null -> LocalContentColor.current
                else -> withContentAlpha(LocalContentColor.current)
            },
            style = MaterialTheme.typography.subtitle1
        )
        // The dash is always shown, even when both sides are still placeholders.
        Text(text = " - ", style = MaterialTheme.typography.subtitle1)
        Text(
            text = endDateText ?: stringResource(R.string.rated_events_end_date),
            color = when {
                endDateText != null -> LocalContentColor.current
                else -> withContentAlpha(LocalContentColor.current)
            },
            style = MaterialTheme.typography.subtitle1
        )
    }
}
