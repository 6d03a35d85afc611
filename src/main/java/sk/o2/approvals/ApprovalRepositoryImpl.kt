/*
 * Keeps the subscriber's consents in ApprovalDao and syncs them with the backend through
 * ApprovalsApiClient. There is one instance per subscriber graph, and its SubscriberId is used in
 * every call.
 */
package sk.o2.approvals

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sk.o2.approvals.remote.ApprovalsApiClient
import sk.o2.base.di.SubscriberScope
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.subscriber.SubscriberId

@ContributesBinding(SubscriberScope::class)
@SingleIn(SubscriberScope::class)
@Inject
class ApprovalRepositoryImpl(
    private val subscriberId: SubscriberId,
    private val approvalsApiClient: ApprovalsApiClient,
    private val approvalDao: ApprovalDao,
    private val dispatcherProvider: DispatcherProvider,
) : ApprovalRepository {

    override fun observeApprovals(): Flow<List<Approval>> = approvalDao.observe(subscriberId)

    /**
     * Takes the first emission of the stored list, so it returns what is in the table now, or null
     * when the consent is not stored.
     */
    override suspend fun approval(id: ApprovalId): Approval? =
        observeApprovals().first().firstOrNull { it.id == id }

    override suspend fun refresh() {
        withContext(dispatcherProvider.io) {
            // The fetch finishes before replaceAll starts, so a failed request leaves the stored
            // consents untouched.
            approvalDao.replaceAll(subscriberId, approvalsApiClient.approvals(subscriberId))
        }
    }

    override suspend fun update(approval: Approval) {
        withContext(dispatcherProvider.io) {
            // The backend is written first. If that call throws, the local row keeps its old
            // value.
            approvalsApiClient.update(subscriberId, approval)
            approvalDao.save(subscriberId, approval)
        }
    }
}
