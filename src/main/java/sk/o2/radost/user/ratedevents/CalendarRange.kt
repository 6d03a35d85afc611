/*
 * Pairs a selected start–end span with a total span; both hold Long bounds, and nothing checks
 * their order.
 */
package sk.o2.radost.user.ratedevents

public data class CalendarRange(
    val selection: Selection,
    val total: Total,
) {
    public data class Selection(
        val start: Long,
        val end: Long,
    )
    public data class Total(
        val start: Long,
        val end: Long,
    )
}
