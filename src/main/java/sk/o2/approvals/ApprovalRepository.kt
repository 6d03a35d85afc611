package sk.o2.approvals

import kotlinx.coroutines.flow.Flow

/** The subscriber's consents: stored locally, fetched from and written to the backend. */
interface ApprovalRepository {
    fun observeApprovals(): Flow<List<Approval>>

    suspend fun approval(id: ApprovalId): Approval?

    /** Fetches the consents from the backend and stores them. */
    suspend fun refresh()

    /** Sends the changed consent to the backend, then stores it. */
    suspend fun update(approval: Approval)
}
