/*
 * Two payment outcomes: accepted, or a URL to open at a gateway.
 */
package sk.o2.payment.model

import sk.o2.url.Url

sealed class PaymentInfo {
    data class PaymentAccepted(val id: Long) : PaymentInfo()

    data class GoToGateway(val id: Long, val url: Url) : PaymentInfo()
}
