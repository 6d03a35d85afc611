/*
 * Holds the offers-consent state and keeps it in sync with stored approvals. setup merges the
 * marketing consent URL and the Approval.OFFERS observation into a fresh ConsentManagementOffer on
 * every emission. onChannelChecked changes the matching flag locally first, then sends the change
 * to the approver together with a log text.
 */
package sk.o2.radost.settings.consent.radost

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sk.o2.approvals.Approval
import sk.o2.approvals.Approver
import sk.o2.approvals.Channel
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.settings.consent.management.ConsentManagementOffersMapper
import sk.o2.radost.settings.consent.model.ConsentManagementOffer
import sk.o2.radost.url.UrlsRepository
import sk.o2.url.Url

class ConsentManagementOffersViewModel(
    initialState: ConsentManagementOffer,
    dispatcherProvider: DispatcherProviderImpl,
    val navigation: ConsentManagementOffersController,
    val approver: Approver,
    val intentHelper: ControllerIntentHelper,
    val urlsRepository: UrlsRepository,
) : BaseViewModel<ConsentManagementOffer>(initialState, dispatcherProvider) {
    override fun setup() {
        scope.launch {
            val termsUrlFlow = urlsRepository.marketingConsentUrl
            val approvalsFlow = approver.observe(Approval.OFFERS)

            // combine waits until both flows have emitted once, then maps again whenever either
            // changes. The mapped offer replaces the whole state, so a later approvals emission
            // overrides local toggles.
            combine(termsUrlFlow, approvalsFlow, ::ConsentManagementOffersMapper).collect { offer ->
                reduce { offer }
            }
        }
    }

    fun goBack() {
        navigation.router.popController(navigation)
    }

    fun openUrl(url: Url) {
        intentHelper.openCustomTab(url.value, true)
    }

    fun onChannelChecked(
        channel: Channel,
        checked: Boolean,
        channelDesc: String,
        channelApprovalType: String,
    ) {
        // Description recorded together with the consent change
        val channelLogInfo =
            "$channelDesc, sp\u00f4sob : $channelApprovalType, " +
                "url: ${state.value.termsUrl}"
        // The local flag changes before approve runs, so the toggle reacts without waiting for the
        // approvals flow to emit.
        when (channel) {
            Channel.SMS -> reduce { it.copy(smsChannelChecked = checked) }
            Channel.VOICE -> reduce { it.copy(voiceChannelChecked = checked) }
            Channel.EMAIL -> reduce { it.copy(emailChannelChecked = checked) }
            Channel.WEB -> reduce { it.copy(webChannelChecked = checked) }
        }
        approver.approve(Approval.OFFERS, channel, checked, channelLogInfo)
    }
}
