/*
 * Holds everything gathered for one onboarding order: the tariff, an optional annual payment
 * period, the shipping address, contact and card payment details, approvals, the SIM kind, an
 * optional sales reward and the delivery method. Nullable fields may stay unset.
 */
package sk.o2.radost.onboarding.data

import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

data class Order(
    val selectedTariffId: TariffId,
    val selectedAnnualPaymentPeriodId: PaymentPeriodId?,
    val shippingAddress: ShippingAddress,
    val email: String?,
    val cardPaymentId: Long?,
    val approvals: List<Approval>?,
    val clientRequestUniqueId: String?,
    val simType: SimType,
    val reward: Reward?,
    val deliveryMethod: DeliveryMethod,
) {
    /** How the SIM reaches the customer; an eSIM needs no shipping. */
    enum class DeliveryMethod {
        NO_SHIPPING,
        SHIPPING_POST,
    }

    /**
     * Only Retail carries data, the serial number and PUK of a SIM the customer already holds.
     */
    sealed class SimType {
        data object DeliveredSim : SimType()

        data object Esim : SimType()

        data class Retail(val sim: Sim) : SimType()
    }

    /**
     * Same two values as RewardedOnboardingLoginArgs.
     */
    data class Reward(
        val organization: String,
        val salesman: String,
    )
}
