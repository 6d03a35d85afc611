package sk.o2.approvals

import kotlinx.coroutines.flow.Flow

/** Reads the subscriber's consents and changes them; each change is logged for GDPR with its text. */
interface Approver {
    fun approvalsFlow(): Flow<List<Approval>>

    fun observe(id: ApprovalId): Flow<Approval?>

    /** Grants the consent [id] on all its channels; [text] is what the user agreed to. */
    fun setApproval(id: ApprovalId, text: String)

    /** Grants or withdraws the consent [id] on one [channel]; [text] is what the user saw. */
    fun approve(id: ApprovalId, channel: Channel, checked: Boolean, text: String)
}
