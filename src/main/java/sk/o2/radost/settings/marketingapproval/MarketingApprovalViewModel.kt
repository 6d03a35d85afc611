/*
 * Holds the consent screen's state and the collaborators that its callback classes reach through
 * it. When set up, it combines the two consent URLs from UrlsRepository with the approver's
 * approvals and stores the resulting item list in State.
 */
package sk.o2.radost.settings.marketingapproval

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.approvals.Approval
import sk.o2.approvals.Approver
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.url.UrlsRepository

class MarketingApprovalViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: MarketingApprovalController,
    val approver: Approver,
    val analytics: Analytics,
    val portIn: Boolean,
    val intentHelper: ControllerIntentHelper,
    val urlsRepository: UrlsRepository,
) : BaseViewModel<MarketingApprovalViewModel.State>(state, dispatcherProvider) {
    data class State(
        val approvals: List<MarketingApprovalItem>,
    )

    override fun setup() {
        scope.launch {
            // combine emits once all three flows have produced a value, and again whenever any of
            // them emits, rebuilding the whole list from the latest of each. Approvals other than
            // MKT_21 and MKT_31 are dropped. For example, three approvals with one unknown id give
            // two items, in the approver's order.
            combine(
                urlsRepository.marketingConsentUrl,
                urlsRepository.partnerMarketingConsentUrl,
                approver.approvalsFlow(),
            ) { consentUrl, partnersUrl, approvals ->
                approvals.mapNotNull { entry ->
                    when (entry.id) {
                        // MKT_21 is paired with the marketing consent URL, while MKT_31 below gets
                        // the partner URL.
                        Approval.MKT_21 -> MarketingApprovalItem.Mkt21(entry.id, entry.isApproved, R.string.mktApproval_checkboxText21, consentUrl)
                        Approval.MKT_31 -> MarketingApprovalItem.Mkt31(entry.id, entry.isApproved, R.string.mktApproval_checkboxText31, partnersUrl)
                        else -> null
                    }
                }
            }.collect { state ->
                reduce(ApprovalsStateUpdate(state))
            }
        }
    }
}
