/*
 * Declares a Dagger Factory typed to CreditPaymentApiClient, the provider shape that a component
 * calls get() on.
 */
package sk.o2.payment.credit.di

import dagger.internal.Factory
import sk.o2.payment.credit.CreditPaymentApiClient

class CreditPaymentModule_CreditPaymentApiClientFactory : Factory<CreditPaymentApiClient> {
    override fun get(): CreditPaymentApiClient = throw NullPointerException()

    companion object
}
