/*
 * Pairs a card registration's numeric id with the gateway URL to open.
 */
package sk.o2.payment.model

import sk.o2.url.Url

data class RegisterCardInfo(
    val id: Long,
    val gatewayUrl: Url,
)
