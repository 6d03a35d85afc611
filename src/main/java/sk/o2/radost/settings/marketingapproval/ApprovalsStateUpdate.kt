/*
 * Reducer that replaces the whole approval list in the state with the given list.
 */
package sk.o2.radost.settings.marketingapproval

class ApprovalsStateUpdate(val approvals: List<MarketingApprovalItem>) : (MarketingApprovalViewModel.State) -> MarketingApprovalViewModel.State {
    override fun invoke(state: MarketingApprovalViewModel.State): MarketingApprovalViewModel.State {
        return state.copy(approvals = approvals)
    }
}
