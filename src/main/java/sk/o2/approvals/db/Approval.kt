/*
 * The approval table row, one consent of one subscriber. ApprovalDao converts it to and from the
 * domain Approval.
 */
package sk.o2.approvals.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.approvals.ApprovalGroupId
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.Channel
import sk.o2.subscriber.SubscriberId

/** An approval row: one consent of one subscriber. */
public data class Approval(
    public val id: ApprovalId,
    public val checkBoxName: String?,
    public val channels: Set<Channel>?,
    public val approved: Boolean,
    public val subscriberId: SubscriberId,
    public val groupId: ApprovalGroupId?,
) {
    /**
     * Converts typed columns to stored strings. checkBoxName and approved are stored as they are,
     * so they need no adapter.
     */
    public class Adapter(
        public val idAdapter: ColumnAdapter<ApprovalId, String>,
        public val channelsAdapter: ColumnAdapter<Set<Channel>, String>,
        public val subscriberIdAdapter: ColumnAdapter<SubscriberId, String>,
        public val groupIdAdapter: ColumnAdapter<ApprovalGroupId, String>,
    )
}
