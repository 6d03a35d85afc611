package sk.o2.complex.model

import com.squareup.moshi.JsonClass

/** One of the subscriber's services (packages, add-ons, the tariff's allowances) with its usage. */
@JsonClass(generateAdapter = true)
data class ApiService(
    val productId: String,
    val productName: String,
    val group: String?,
    val isMultiInstance: Boolean?,
    val type: String?,
    val optionId: String?,
    val serviceOptionValue: String?,
    val status: String,
    val listPriority: Int,
    val instanceId: Long?,
    val priceWithVAT: Double?,
    val originalPriceWithVAT: Double?,
    val changeFeeValidityCycles: Int?,
    val changeFeeEndDate: String?,
    val period: String?,
    val allowedModification: String?,
    val allowResetAfter: Int?,
    val resetPrice: Double?,
    val resetType: String?,
    val resetFUSize: Double?,
    val resetFUSizeUnit: String?,
    val resetProductIdOverride: String?,
    val fuAllowanceUsage: List<ApiFuAllowanceUsage>?,
    val recurringCharge: List<RecurringCharge>?,
    val parameters: ApiServiceParameters?,
    val serviceTerms: ServiceTermsWrapper?,
    val validTo: String?,
    val daysLeft: Long?,
    val activationUrl: String?,
    val extraCredits: List<ApiExtraCredit>?,
    val productOptions: List<ApiProductOption>?,
    val eligibleCredit: String?,
)
