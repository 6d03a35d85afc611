/*
 * Changes consents as read-modify-write steps. change reads the current consent from
 * ApprovalRepository, applies a transform, sends the result to the backend and stores it. It then
 * writes a GDPR log entry with the text the user saw. Each change runs in its own coroutine of the
 * scope. A mutex lets only one read-modify-write run at a time, so two quick toggles do not
 * overwrite each other.
 */
package sk.o2.approvals

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.binding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sk.o2.base.di.SubscriberScope
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.gdpr.GdprLogEntry
import sk.o2.gdpr.GdprLogger
import sk.o2.logger.LOG
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped
import sk.o2.subscriber.SubscriberId

@ContributesBinding(SubscriberScope::class, binding = binding<Approver>())
@ContributesIntoSet(SubscriberScope::class, binding = binding<Scoped>())
@SingleIn(SubscriberScope::class)
@Inject
class ApproverImpl(
    dispatcherProvider: DispatcherProvider,
    private val approvalRepository: ApprovalRepository,
    private val gdprLogger: GdprLogger,
    private val subscriberId: SubscriberId,
) : BaseScoped(dispatcherProvider.io), Approver {

    /**
     * Held from reading the current consent until the update has finished.
     */
    private val changeMutex = Mutex()

    override fun approvalsFlow(): Flow<List<Approval>> = approvalRepository.observeApprovals()

    override fun observe(id: ApprovalId): Flow<Approval?> =
        approvalRepository.observeApprovals().map { approvals -> approvals.firstOrNull { it.id == id } }

    override fun setApproval(id: ApprovalId, text: String) {
        // Approves the consent. If it has no channels yet it gets every Channel entry; otherwise
        // its channels stay as they are.
        change(id, text) { current -> current.copy(isApproved = true, channels = current.channels.ifEmpty { Channel.entries }) }
    }

    override fun approve(id: ApprovalId, channel: Channel, checked: Boolean, text: String) {
        // Example: with channels [c1], checking c2 gives [c1, c2], approved. Unchecking c1 from
        // [c1] gives an empty list, and isApproved becomes false.
        change(id, text) { current ->
            val channels = if (checked) (current.channels + channel).distinct() else current.channels - channel
            current.copy(channels = channels, isApproved = channels.isNotEmpty())
        }
    }

    /**
     * Returns at once, so the caller gets neither a result nor an error.
     */
    private fun change(id: ApprovalId, text: String, transform: (Approval) -> Approval) {
        scope.launch {
            try {
                val changed = changeMutex.withLock {
                    // A consent that is not stored yet starts as unapproved, with no channels,
                    // checkbox name or group.
                    val current = approvalRepository.approval(id) ?: Approval(id, null, emptyList(), false, null)
                    transform(current).also { approvalRepository.update(it) }
                }
                // Logged only after the update succeeded, outside the lock, with the channels
                // joined by commas.
                gdprLogger.log(
                    GdprLogEntry(
                        mapOf(
                            "subscriberId" to subscriberId.value,
                            "approval" to id.value,
                            "approved" to changed.isApproved.toString(),
                            "channels" to changed.channels.joinToString(","),
                            "text" to text,
                        ),
                    ),
                )
            } catch (e: Exception) {
                // Any exception is recorded and swallowed, so a change whose read or update fails
                // writes no GDPR entry.
                LOG.recordThrowable(e)
            }
        }
    }
}
