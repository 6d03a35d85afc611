package sk.o2.productcatalogue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tariff of the catalogue; "type" in the JSON tells a full one from a simple one. */
@Serializable
sealed class ApiTariffDetails {
    abstract val id: String
    abstract val title: String
    abstract val uniqueSellingPoints: List<UniqueSellingPoint>?

    @Serializable
    data class UniqueSellingPoint(
        val title: String,
        val description: String? = null,
    )
}

@Serializable
@SerialName("full")
data class ApiFullTariffDetails(
    override val id: String,
    override val title: String,
    override val uniqueSellingPoints: List<UniqueSellingPoint>? = null,
    val recurringCharge: RecurringCharge,
    val additionalData: AdditionalData? = null,
    val fuAllowances: FuAllowances? = null,
    val eligibleProducts: List<EligibleProduct>? = null,
) : ApiTariffDetails() {

    /** The price charged every [chargePeriod] ("W", "30D" or "M"). */
    @Serializable
    data class RecurringCharge(
        val price: Double,
        val chargePeriod: String,
    )

    @Serializable
    data class AdditionalData(
        val color: String? = null,
    )

    /** A quantity with its unit, e.g. "5" "GB"; [unitPrice] is the price of a unit beyond it. */
    @Serializable
    data class Allowance(
        val quantity: String? = null,
        val unit: String? = null,
        val unitPrice: Double? = null,
        val euRoamingQuantity: String? = null,
        val euRoamingUnit: String? = null,
    )

    @Serializable
    sealed class FuAllowances

    @Serializable
    @SerialName("voiceSmsData")
    data class FuAllowancesVoiceSmsData(
        val voice: Allowance,
        val sms: Allowance,
        val data: Allowance,
    ) : FuAllowances()

    /** Calls and texts share the [xms] allowance. */
    @Serializable
    @SerialName("xmsData")
    data class FuAllowancesXmsData(
        val xms: Allowance,
        val data: Allowance,
    ) : FuAllowances()

    @Serializable
    sealed class EligibleProduct

    /** Paying a year ahead: the period and its price per unit. */
    @Serializable
    @SerialName("annualPayment")
    data class EligibleProductAnnualPayment(
        val paymentPeriodId: String,
        val price: Double,
    ) : EligibleProduct()

    @Serializable
    @SerialName("service")
    data class EligibleProductService(
        val id: String,
    ) : EligibleProduct()

    @Serializable
    @SerialName("subscription")
    data class EligibleProductSubscription(
        val id: String,
    ) : EligibleProduct()
}

@Serializable
@SerialName("simple")
data class ApiSimpleTariffDetails(
    override val id: String,
    override val title: String,
    override val uniqueSellingPoints: List<UniqueSellingPoint>? = null,
) : ApiTariffDetails()
