/*
 * Callback that delivers a PaymentGatewayResult to whoever handles it.
 */
package sk.o2.paymentgateway

interface PaymentGatewayResultListener {

    fun onResult(result: PaymentGatewayResult)
}
