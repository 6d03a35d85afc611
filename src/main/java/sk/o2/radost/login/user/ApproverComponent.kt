/*
 * Exposes ApprovalRepository as a property on the component graph contributed to SubscriberScope.
 */
package sk.o2.radost.login.user

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.approvals.ApprovalRepository
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ApproverComponent {
    val approvalRepository: ApprovalRepository
}
