package sk.o2.businessmessages

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import sk.o2.approvals.Approval
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.ApprovalRepository
import sk.o2.base.di.SubscriberScope
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.notifications.NotificationDisplayer
import sk.o2.subscriber.SubscriberId

/**
 * The notification method is kept as the subscriber's [NOTIFICATION_METHOD_APPROVAL] consent:
 * approved = push, withdrawn = SMS, absent = no choice stored. The system notification of a
 * message (id = the message id's hash, as BusinessMessagePushProcessor shows it) is removed once
 * the message is seen or deleted.
 */
@ContributesBinding(SubscriberScope::class)
@SingleIn(SubscriberScope::class)
@Inject
class BusinessMessagesRepositoryImpl(
    private val subscriberId: SubscriberId,
    private val businessMessagesDao: BusinessMessagesDao,
    private val approvalRepository: ApprovalRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val notificationDisplayer: NotificationDisplayer,
) : BusinessMessagesRepository {

    override fun categories(): Flow<Set<BusinessMessage.Category>> =
        businessMessagesDao.observeMessages(emptySet(), subscriberId)
            .map { messages -> messages.mapTo(LinkedHashSet()) { it.category } }
            .distinctUntilChanged()

    override fun messages(categories: Set<BusinessMessage.Category>): Flow<List<BusinessMessage>> =
        businessMessagesDao.observeMessages(emptySet(), subscriberId).map { messages ->
            if (categories.isEmpty()) messages else messages.filter { it.category in categories }
        }

    override fun message(id: BusinessMessage.Id): Flow<BusinessMessage?> =
        businessMessagesDao.observeMessage(id, subscriberId)

    override suspend fun markAsSeen(id: BusinessMessage.Id) {
        withContext(dispatcherProvider.io) { businessMessagesDao.markAsSeen(id, subscriberId) }
        notificationDisplayer.cancel(id.value.hashCode())
    }

    override suspend fun deleteMessage(id: BusinessMessage.Id) {
        withContext(dispatcherProvider.io) { businessMessagesDao.deleteMessage(id, subscriberId) }
        notificationDisplayer.cancel(id.value.hashCode())
    }

    override fun notificationMethod(): Flow<BusinessNotificationMethod?> =
        approvalRepository.observeApprovals().map { approvals ->
            approvals.firstOrNull { it.id == NOTIFICATION_METHOD_APPROVAL }?.let {
                if (it.isApproved) BusinessNotificationMethod.PUSH else BusinessNotificationMethod.SMS
            }
        }.distinctUntilChanged()

    override suspend fun setNotificationMethod(method: BusinessNotificationMethod) {
        val current = approvalRepository.approval(NOTIFICATION_METHOD_APPROVAL)
            ?: Approval(NOTIFICATION_METHOD_APPROVAL, null, emptyList(), false, null)
        approvalRepository.update(current.copy(isApproved = method == BusinessNotificationMethod.PUSH))
    }

    companion object {
        val NOTIFICATION_METHOD_APPROVAL = ApprovalId("PUSH_NOTIFICATIONS")
    }
}
