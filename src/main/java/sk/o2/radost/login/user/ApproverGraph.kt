/*
 * Exposes the approval repository from the subscriber-scoped graph to code holding that graph.
 */
package sk.o2.radost.login.user

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo
import sk.o2.approvals.ApprovalRepository

@ContributesTo(SubscriberScope::class)
interface ApproverGraph {
    val approvalRepository: ApprovalRepository
}
