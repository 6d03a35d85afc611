/*
 * Keeps the partner-offers consent state in step with two streams: the partner marketing consent
 * URL and the PARTNERS_OFFERS approval. Once both streams have emitted, each new value from either
 * one is paired with the latest value of the other. That pair is mapped to a fresh offer, which
 * replaces the state.
 */
package sk.o2.radost.settings.consent.partners

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sk.o2.approvals.Approval
import sk.o2.approvals.Approver
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.settings.consent.management.ConsentManagementOffersMapper
import sk.o2.radost.settings.consent.model.ConsentManagementOffer
import sk.o2.radost.url.UrlsRepository

class ConsentManagementPartnersOffersViewModel(
    offer: ConsentManagementOffer,
    dispatcherProvider: DispatcherProviderImpl,
    val controller: ConsentManagementPartnersOffersController,
    val approver: Approver,
    val intentHelper: ControllerIntentHelper,
    private val urlsRepository: UrlsRepository,
) : BaseViewModel<ConsentManagementOffer>(offer, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            combine(urlsRepository.partnerMarketingConsentUrl, approver.observe(Approval.PARTNERS_OFFERS)) { url, approval ->
                ConsentManagementOffersMapper(url, approval)
            }.collect { offer ->
                reduce { offer }
            }
        }
    }
}
