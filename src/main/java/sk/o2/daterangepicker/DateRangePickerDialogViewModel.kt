package sk.o2.daterangepicker

import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import kotlin.time.Clock
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.timestamp.zoneId

/**
 * The picker's selection: the first click sets the start, the next one on or after it the end; a
 * click before the start, or after a finished range, starts a new one. Confirm hands the whole
 * days (start of the first to the end of the last) to the navigator.
 */
class DateRangePickerDialogViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
    private val navigator: DateRangePickerNavigator,
    private val clock: Clock,
) : BaseViewModel<DateRangePickerDialogViewModel.State>(initialState, dispatcherProvider) {

    fun dayClicked(day: LocalDate) {
        reduce { state ->
            val start = state.startDate
            if (start == null || state.endDate != null || day < start) {
                state.copy(startDate = day, endDate = null)
            } else {
                state.copy(endDate = day)
            }
        }
    }

    fun confirmClicked() {
        val state = state.value
        val start = state.startDate ?: return
        val end = state.endDate ?: return
        // The end of the range is now at the latest.
        val endMillis = minOf(
            end.atTime(LocalTime.MAX).atZone(zoneId).toInstant().toEpochMilli(),
            clock.now().toEpochMilliseconds()
        )
        navigator.onRangeSelected(start.atStartOfDay(zoneId).toInstant().toEpochMilli(), endMillis)
    }

    fun closeClicked() {
        navigator.close()
    }

    data class State(
        val today: LocalDate,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val minMonth: YearMonth,
        val maxMonth: YearMonth,
    )
}
