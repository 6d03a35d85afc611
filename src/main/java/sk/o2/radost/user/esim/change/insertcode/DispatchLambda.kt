/*
 * Implements a one-argument function whose behavior is picked by the case index fixed at
 * construction. Most cases cast the argument to an expected type, then do one of these: copy a
 * view model state with one flag changed, hide a semantics node from accessibility, read a cursor
 * column, call a string callback with a fixed key, or build a dated event list. A few cases ignore
 * the argument and return Unit. An argument of the wrong type throws ClassCastException.
 */
package sk.o2.radost.user.esim.change.insertcode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

import app.cash.sqldelight.db.SqlCursor

import sk.o2.compose.stateevents.StateEvent
import sk.o2.formatter.toLocalDateTime
import sk.o2.radost.user.esim.change.install.EsimChangeInstallViewModel
import sk.o2.radost.user.esim.change.transfer.EsimStartChangeViewModel
import sk.o2.radost.user.payment.transactions.PaymentTransactionsViewModel
import sk.o2.radost.user.ratedevents.DateItem
import sk.o2.radost.user.ratedevents.EventItem

private class DispatchLambda(
    private val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Any index outside 0 to 28, including negatives, falls to the else branch and is treated as a
     * semantics receiver.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as EsimInsertCodeViewModel.State).copy(isProcessing = false)

        1 -> (p1 as SemanticsPropertyReceiver).invisibleToUser()

        2 -> (p1 as EsimChangeInstallViewModel.State).copy(isProcessing = true)

        3 -> (p1 as EsimChangeInstallViewModel.State).copy(isProcessing = false)

        4 -> (p1 as SemanticsPropertyReceiver).invisibleToUser()

        5 -> (p1 as EsimStartChangeViewModel.State).copy(isTransferConfirmed = true)

        6 -> (p1 as EsimStartChangeViewModel.State).copy(isTransferConfirmed = false)

        // Reads column 0 as a Long. If that column is null, the non-null assertion throws
        // NullPointerException instead of returning null.
        7 -> (p1 as SqlCursor).getLong(0)!!

        8 -> (p1 as (String) -> Unit)("accumulatedOverUsage")

        9 -> (p1 as (String) -> Unit)("accumulatedOverUsage")

        10 -> (p1 as (String) -> Unit)("debt")

        11 -> (p1 as (String) -> Unit)("debt")

        12 -> (p1 as (String) -> Unit)("debt")

        13 -> (p1 as (String) -> Unit)("debt")

        14 -> (p1 as (String) -> Unit)("debt")

        15 -> (p1 as (String) -> Unit)("debt")

        16 -> (p1 as (String) -> Unit)("paymentTransaction")

        17 -> (p1 as (String) -> Unit)("paymentTransaction")

        18 -> (p1 as SqlCursor).getLong(0)!!

        19 -> (p1 as (String) -> Unit)("paymentTransactionSyncTimestamp")

        20 -> (p1 as (String) -> Unit)("paymentTransactionSyncTimestamp")

        21 -> Unit

        22 -> Unit

        23 -> (p1 as PaymentTransactionsViewModel.State).copy(scrollToTopEvent = StateEvent.Consumed)

        24 -> (p1 as PaymentTransactionsViewModel.State).copy(scrollToTopEvent = StateEvent.Triggered)

        25 -> (p1 as SemanticsPropertyReceiver).invisibleToUser()

        26 -> Unit

        27 -> Unit

        // groupBy keeps days in the order they first appear and keeps events in input order. For
        // example, A1, A2, A3 on one day followed by B1 on the next become DateItem(A1), A1, A2,
        // A3, DateItem(B1), B1.
        28 -> (p1 as List<EventItem>)
            // Group events by day and put a date header before each group;
            // the last event of each day is shown without a divider
            .groupBy { it.timestamp.toLocalDateTime().toLocalDate() }
            .flatMap { (_, events) ->
                val date = DateItem(events.first().timestamp)
                val lastEventIndex = events.lastIndex
                // With three events lastIndex is 2, so indices 0 and 1 get dividers and index 2
                // does not. A day with a single event gets no divider. Every other field is copied
                // unchanged.
                val eventItems = events.mapIndexed { index, event -> EventItem(id = event.id, price = event.price, timestamp = event.timestamp, title = event.title, subtitle = event.subtitle, titleHighlight = event.titleHighlight, subtitleHighlight = event.subtitleHighlight, showDivider = index !=  lastEventIndex) }

                listOf(date) + eventItems
            }

        else -> (p1 as SemanticsPropertyReceiver).invisibleToUser()
    }
}
