/*
 * Turns a checkbox change into a state update: only the item whose approvalId matches gets the new
 * approved flag, while every other item is kept as is. Nothing is sent to the approver here.
 */
package sk.o2.radost.settings.marketingapproval

import sk.o2.approvals.ApprovalId

internal class ApprovalChangeReference(private val viewModel: MarketingApprovalViewModel) : (ApprovalId, Boolean) -> Unit {
    override fun invoke(approvalId: ApprovalId, approved: Boolean) {
        viewModel.reduce { state ->
            state.copy(approvals = state.approvals.map { item ->
                if (item.approvalId != approvalId) item
                else when (item) {
                    is MarketingApprovalItem.Mkt21 -> item.copy(approved = approved)
                    is MarketingApprovalItem.Mkt31 -> item.copy(approved = approved)
                }
            })
        }
    }
}
