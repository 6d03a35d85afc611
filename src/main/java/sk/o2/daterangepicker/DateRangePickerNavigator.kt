package sk.o2.daterangepicker

/** Where the date range picker hands its result: the picked range, or nothing when closed. */
interface DateRangePickerNavigator {
    fun onRangeSelected(startMillis: Long, endMillis: Long)

    fun close()
}
