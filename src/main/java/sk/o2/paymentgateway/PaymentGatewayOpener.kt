/*
 * Declares an opener interface and a nested Factory, neither of which has members.
 */
package sk.o2.paymentgateway

interface PaymentGatewayOpener {

    interface Factory
}
