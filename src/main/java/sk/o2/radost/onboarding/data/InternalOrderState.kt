/*
 * The order states the mapper derives: no order with its trial flag, an open order by flow or by
 * number, or execution.
 */
package sk.o2.radost.onboarding.data

sealed class InternalOrderState {
    data class NoOrder(val hasTrialAlreadyUsed: Boolean) : InternalOrderState()

    sealed class Exists : InternalOrderState() {
        data object DefaultFlow : Exists()

        data class RetailFlow(val simSerialNumber: String) : Exists()

        data class Msisdn(val msisdn: String) : Exists()
    }

    data object Execution : InternalOrderState()
}
