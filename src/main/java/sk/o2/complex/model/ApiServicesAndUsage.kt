package sk.o2.complex.model

import com.squareup.moshi.JsonClass

/** The subscriber's services, usage summary, one-time charges, credit, debt and yearly payment (none on a monthly plan). */
@JsonClass(generateAdapter = true)
data class ApiServicesAndUsage(
    val service: List<ApiService>,
    val usageAt: String,
    val usageSummary: ApiUsageSummary?,
    val accumulatedOneTimeCharges: List<ApiAccumulatedOneTimeCharge>?,
    val currentCredit: ApiCurrentCredit?,
    val currentDebt: ApiCurrentDebt?,
    val annualPayment: ApiAnnualPayment? = null,
)
