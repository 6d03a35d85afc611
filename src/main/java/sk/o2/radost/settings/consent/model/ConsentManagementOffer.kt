/*
 * Holds an optional terms link and four channel flags, each unchecked by default.
 */
package sk.o2.radost.settings.consent.model

import sk.o2.url.Url

data class ConsentManagementOffer(
    val termsUrl: Url? = null,
    val smsChannelChecked: Boolean = false,
    val voiceChannelChecked: Boolean = false,
    val emailChannelChecked: Boolean = false,
    val webChannelChecked: Boolean = false,
)
