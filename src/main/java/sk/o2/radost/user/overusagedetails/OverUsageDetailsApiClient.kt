package sk.o2.radost.user.overusagedetails

/** The charges above the tariff (over-usage) that make up a debt's other amount. */
interface OverUsageDetailsApiClient {
    /**
     * The accumulated charges of the period [from]..[to] (epoch millis; null = open end) that add up
     * to [amount]; null when the backend lists none.
     */
    suspend fun fetchOverUsageDetails(from: Long?, to: Long?, amount: Double): List<ApiAccumulatedCharge>?
}
