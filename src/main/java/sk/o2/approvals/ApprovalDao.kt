/*
 * Converts consents between the domain Approval and the approval table row of the same name, per
 * subscriber. Callers can observe, replace or upsert them.
 */
package sk.o2.approvals

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sk.o2.approvals.db.ApprovalQueries
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.subscriber.SubscriberId

/** The approval table: the consents of each subscriber. */
@Inject
class ApprovalDao(
    val queries: ApprovalQueries,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Emits the subscriber's list again whenever the approval table is written, with rows read on
     * the io dispatcher.
     */
    fun observe(subscriberId: SubscriberId): Flow<List<Approval>> =
        queries.selectAll(subscriberId).asFlow().mapToList(dispatcherProvider.io).map { rows -> rows.map { it.toApproval() } }

    /** Stores [approvals] as the subscriber's whole set: the others of the subscriber are deleted. */
    fun replaceAll(subscriberId: SubscriberId, approvals: List<Approval>) {
        // Inside the transaction, table notifications wait for the commit, so observers are
        // notified after the inserts, not between them and the delete. An insert that throws rolls
        // back the delete as well.
        queries.transaction {
            queries.deleteAll(subscriberId)
            approvals.forEach { save(subscriberId, it) }
        }
    }

    /**
     * An empty channel list is stored as a null column, and toApproval turns it back into an empty
     * list. Passing through a Set also drops duplicate channels.
     */
    fun save(subscriberId: SubscriberId, approval: Approval) {
        queries.insertOrReplace(
            sk.o2.approvals.db.Approval(
                id = approval.id,
                checkBoxName = approval.checkBoxName,
                channels = approval.channels.takeIf { it.isNotEmpty() }?.toSet(),
                approved = approval.isApproved,
                subscriberId = subscriberId,
                groupId = approval.groupId,
            ),
        )
    }

    private fun sk.o2.approvals.db.Approval.toApproval() =
        Approval(id, checkBoxName, channels.orEmpty().toList(), approved, groupId)
}
