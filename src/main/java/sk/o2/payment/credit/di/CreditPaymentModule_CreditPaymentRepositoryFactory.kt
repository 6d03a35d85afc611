/*
 * Declares a Dagger Factory typed to CreditPaymentRepository, the provider shape that a component
 * calls get() on.
 */
package sk.o2.payment.credit.di

import dagger.internal.Factory
import sk.o2.payment.credit.CreditPaymentRepository

class CreditPaymentModule_CreditPaymentRepositoryFactory : Factory<CreditPaymentRepository> {
    override fun get(): CreditPaymentRepository = throw NullPointerException()

    companion object
}
