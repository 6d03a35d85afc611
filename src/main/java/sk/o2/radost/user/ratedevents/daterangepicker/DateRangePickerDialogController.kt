/*
 * Shows a date range picker as a bottom sheet whose current selection and selectable bounds arrive
 * as epoch millis in the controller's Bundle. createViewModel turns these into dates and month
 * bounds inside DateRangePickerDialogViewModel.State and passes the controller in as the
 * DateRangePickerNavigator. The view model then calls back into onRangeSelected or close, and both
 * pop the sheet from the router.
 */
package sk.o2.radost.user.ratedevents.daterangepicker

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import java.time.LocalDate
import java.time.YearMonth
import sk.o2.daterangepicker.DateRangePickerDialogViewModel
import sk.o2.daterangepicker.DateRangePickerNavigator
import sk.o2.formatter.toLocalDateTime
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.user.ratedevents.daterangepicker.di.DateRangePickerDialogControllerGraph

class DateRangePickerDialogController(bundle: Bundle) :
    BaseComposeBottomSheetController<DateRangePickerDialogControllerGraph, DateRangePickerDialogViewModel>(
        bundle
    ),
    DateRangePickerNavigator {

    /**
     * Pass zero or a negative value for startMillis or endMillis to mean no selection; both total
     * values must be positive or createViewModel fails.
     */
    constructor(startMillis: Long, endMillis: Long, totalStartMillis: Long, totalEndMillis: Long) : this(
        bundleOf(
            KEY_START_MILLIS to startMillis,
            KEY_END_MILLIS to endMillis,
            KEY_TOTAL_START_MILLIS to totalStartMillis,
            KEY_TOTAL_END_MILLIS to totalEndMillis,
        )
    )

    override val parentGraph = DateRangePickerDialogControllerGraph::class

    override fun createViewModel(graph: DateRangePickerDialogControllerGraph): DateRangePickerDialogViewModel {
        // Non-positive values mean the argument was not set
        val startMillis = args.getLong(KEY_START_MILLIS).takeIf { it > 0L }
        val endMillis = args.getLong(KEY_END_MILLIS).takeIf { it > 0L }
        // A missing key reads as 0 from getLong, so an unset total bound ends in error rather than
        // a silent default.
        val totalStartMillis = args.getLong(KEY_TOTAL_START_MILLIS).takeIf { it > 0L }
            ?: error("No total start")
        val totalEndMillis = args.getLong(KEY_TOTAL_END_MILLIS).takeIf { it > 0L }
            ?: error("No total end")

        // A null start counts as Long.MIN_VALUE and a null end as Long.MAX_VALUE, so the check
        // only fails when both are set and end is earlier, e.g. start 2000 with end 1000.
        check((endMillis ?: Long.MAX_VALUE) >= (startMillis ?: Long.MIN_VALUE)) { "endMillis is before startMillis" }
        check(totalEndMillis >= totalStartMillis) { "totalEndMillis is before totalStartMillis" }

        val factory = graph.dateRangePickerDialogViewModelFactory
        val totalStart = totalStartMillis.toLocalDateTime()
        val totalEnd = totalEndMillis.toLocalDateTime()
        val startDate = startMillis?.toLocalDateTime()?.toLocalDate()
        val endDate = endMillis?.toLocalDateTime()?.toLocalDate()
        // Only year and month are kept, so any day within a month yields that whole month as the
        // lower bound; the same holds for maxMonth.
        val minMonth = YearMonth.of(totalStart.year, totalStart.month)
        val maxMonth = YearMonth.of(totalEnd.year, totalEnd.month)
        // today comes from the system clock, not from factory.clock, which only the view model
        // receives.
        val today = LocalDate.now()
        val state = DateRangePickerDialogViewModel.State(today, startDate, endDate, minMonth, maxMonth)

        return DateRangePickerDialogViewModel(state, factory.dispatcherProvider, this, factory.clock)
    }

    @Composable
    override fun composeContent(model: DateRangePickerDialogViewModel) {
        renderPicker(model)
    }

    @Composable
    fun renderPicker(model: DateRangePickerDialogViewModel) {
        DateRangePickerScreen(model)
    }

    /**
     * A target controller that does not implement Listener gets no result, but the sheet still
     * closes.
     */
    override fun onRangeSelected(startMillis: Long, endMillis: Long) {
        (targetController as? Listener)?.onRangeSelected(startMillis, endMillis)
        router.popController(this)
    }

    override fun close() {
        router.popController(this)
    }

    companion object {
        private const val KEY_START_MILLIS = "key.selection_start_millis"
        private const val KEY_END_MILLIS = "key.selection_end_millis"
        private const val KEY_TOTAL_START_MILLIS = "key.total_start_millis"
        private const val KEY_TOTAL_END_MILLIS = "key.total_end_millis"
    }

    interface Listener {

        fun onRangeSelected(startMillis: Long, endMillis: Long)
    }
}
