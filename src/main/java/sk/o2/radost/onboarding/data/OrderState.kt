/*
 * Models where a customer stands in onboarding: blacklisted, with an existing order (default, with
 * a number, or retail with a SIM serial), with no order yet, or during order execution.
 */
package sk.o2.radost.onboarding.data

import sk.o2.msisdn.Msisdn

sealed class OrderState {
    data object Blacklisted : OrderState()

    sealed class OrderExists : OrderState() {
        data object DefaultFlow : OrderExists()

        data class HasMsisdn(
            val msisdn: Msisdn,
        ) : OrderExists()

        data class RetailFlow(
            val simSerialNumber: String,
        ) : OrderExists()
    }

    data class NoOrderYet(
        val hasTrialAlreadyUsed: Boolean,
        val fullAddress: FullAddress?,
    ) : OrderState()

    data object OrderExecution : OrderState()
}
