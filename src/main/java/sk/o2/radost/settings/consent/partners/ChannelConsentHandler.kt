/*
 * Wraps the four-argument consent action as a (checked, text) callback with a fixed key and a
 * channel picked by position.
 */
package sk.o2.radost.settings.consent.partners

import sk.o2.approvals.Channel

class ChannelConsentHandler(
    private val action: (Channel, Boolean, String, String) -> Unit,
    private val key: String,
    private val channelIndex: Int,
) : (Boolean, String) -> Unit {
    override fun invoke(checked: Boolean, uiText: String) {
        // Any index outside 0 to 2, negatives included, falls to WEB.
        when (channelIndex) {
            0 -> action(Channel.SMS, checked, key, uiText)
            1 -> action(Channel.VOICE, checked, key, uiText)
            2 -> action(Channel.EMAIL, checked, key, uiText)
            else -> action(Channel.WEB, checked, key, uiText)
        }
    }
}
