/*
 * Turns an optional approval into an offer, setting each channel's checked flag when that channel
 * appears in the approval's channels.
 */
package sk.o2.radost.settings.consent.management

import sk.o2.approvals.Approval
import sk.o2.approvals.Channel
import sk.o2.radost.settings.consent.model.ConsentManagementOffer
import sk.o2.url.Url

internal fun ConsentManagementOffersMapper(
    termsUrl: Url,
    approval: Approval?
): ConsentManagementOffer {
    // With a null approval, every flag falls back to false, so all four channels show unchecked.
    val channels = approval?.channels

    return ConsentManagementOffer(
        termsUrl = termsUrl,
        smsChannelChecked = channels?.any { it == Channel.SMS } ?: false,
        voiceChannelChecked = channels?.any { it == Channel.VOICE } ?: false,
        emailChannelChecked = channels?.any { it == Channel.EMAIL } ?: false,
        webChannelChecked = channels?.any { it == Channel.WEB } ?: false
    )
}
