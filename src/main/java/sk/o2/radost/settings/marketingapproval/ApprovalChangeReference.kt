package sk.o2.radost.settings.marketingapproval

import sk.o2.approvals.ApprovalId
import sk.o2.auth.ApprovalChangeAction

/**
 * Routes each checkbox toggle into the view model's state as an action.
 */
internal class ApprovalChangeReference(private val viewModel: MarketingApprovalViewModel) : (ApprovalId, Boolean) -> Unit {
    override fun invoke(approvalId: ApprovalId, approved: Boolean) {
        viewModel.setState(ApprovalChangeAction(2, approvalId, approved))
    }
}
