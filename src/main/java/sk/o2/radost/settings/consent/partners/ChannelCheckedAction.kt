/*
 * Handles a channel checkbox toggle for partner offers: it sets that channel's flag in the
 * view-model state, then forwards the change to the approver with a descriptive tag.
 */
package sk.o2.radost.settings.consent.partners

import sk.o2.approvals.Approval
import sk.o2.approvals.Channel

class ChannelCheckedAction(private val viewModel: ConsentManagementPartnersOffersViewModel) :
    (Channel, Boolean, String, String) -> Unit {

    override fun invoke(channel: Channel, checked: Boolean, title: String, offerTitle: String) {
        // The tag joins the section title, the channel title and the terms URL as read at call
        // time, giving "<section>, spôsob : <channel>, url: <termsUrl>".
        val tag = "$title, spôsob : $offerTitle, url: ${viewModel.state.value.termsUrl}"
        when (channel) {
            Channel.SMS -> viewModel.reduce { it.copy(smsChannelChecked = checked) }
            Channel.VOICE -> viewModel.reduce { it.copy(voiceChannelChecked = checked) }
            Channel.EMAIL -> viewModel.reduce { it.copy(emailChannelChecked = checked) }
            Channel.WEB -> viewModel.reduce { it.copy(webChannelChecked = checked) }
        }
        viewModel.approver.approve(Approval.PARTNERS_OFFERS, channel, checked, tag)
    }
}
