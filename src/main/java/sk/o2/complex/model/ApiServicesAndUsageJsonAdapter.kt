/*
 * Converts between JSON and ApiServicesAndUsage; the ApiService items in its list are read through
 * whatever adapter Moshi supplies for ApiService. fromJson fills seven nullable locals from keys
 * in any order and skips unknown keys. It enforces the two required fields in two ways: a JSON
 * null throws while reading, and an absent key throws once the object has ended. toJson writes the
 * seven names in the same order as options.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps the object that holds the service list and usage data. "service" and "usageAt" are
 * required. usageSummary, accumulatedOneTimeCharges, currentCredit, currentDebt and annualPayment
 * may be absent or null.
 */
class ApiServicesAndUsageJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiServicesAndUsage>() {
    /**
     * The order of these names must match the indices 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("service",
            "usageAt",
            "usageSummary",
            "accumulatedOneTimeCharges",
            "currentCredit",
            "currentDebt",
            "annualPayment")

    /**
     * A non-null list adapter for the required service key. Each element goes through Moshi's
     * ApiService adapter, so one item that fails its own required checks fails the whole read.
     */
    private val serviceListAdapter: JsonAdapter<List<ApiService>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiService::class.java),
            emptySet(), "service")

    /**
     * Used only for usageAt; because that field is required, fromJson rejects a null result from
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "usageAt")

    /**
     * This and the four adapters below return null for JSON null, and their results go into the
     * object without checks.
     */
    private val usageSummaryAdapter: JsonAdapter<ApiUsageSummary?> =
            moshi.adapter(ApiUsageSummary::class.java, emptySet(),
            "usageSummary")

    private val accumulatedOneTimeChargesAdapter: JsonAdapter<List<ApiAccumulatedOneTimeCharge>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiAccumulatedOneTimeCharge::class.java), emptySet(),
            "accumulatedOneTimeCharges")

    private val currentCreditAdapter: JsonAdapter<ApiCurrentCredit?> =
            moshi.adapter(ApiCurrentCredit::class.java, emptySet(), "currentCredit")

    private val currentDebtAdapter: JsonAdapter<ApiCurrentDebt?> =
            moshi.adapter(ApiCurrentDebt::class.java, emptySet(), "currentDebt")

    private val annualPaymentAdapter: JsonAdapter<ApiAnnualPayment?> =
            moshi.adapter(ApiAnnualPayment::class.java, emptySet(), "annualPayment")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ApiServicesAndUsage").append(')') }

    /**
     * Requires the reader at the start of an object, and a repeated key overwrites its earlier
     * value. Example: {"service":[],"usageAt":"x"} yields an empty service list and five null
     * sections, while {"service":[]} reads fine but then throws missingProperty for usageAt.
     */
    override fun fromJson(reader: JsonReader): ApiServicesAndUsage {
        reader.beginObject()
        var service: List<ApiService>? = null
        var usageAt: String? = null
        var usageSummary: ApiUsageSummary? = null
        var accumulatedOneTimeCharges: List<ApiAccumulatedOneTimeCharge>? = null
        var currentCredit: ApiCurrentCredit? = null
        var currentDebt: ApiCurrentDebt? = null
        var annualPayment: ApiAnnualPayment? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for service fails here at once, before any later key is read.
                0 -> service = serviceListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("service", "service", reader)
                1 -> usageAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usageAt", "usageAt", reader)
                2 -> usageSummary = usageSummaryAdapter.fromJson(reader)
                3 -> accumulatedOneTimeCharges = accumulatedOneTimeChargesAdapter.fromJson(reader)
                4 -> currentCredit = currentCreditAdapter.fromJson(reader)
                5 -> currentDebt = currentDebtAdapter.fromJson(reader)
                6 -> annualPayment = annualPaymentAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it before
                    // skipValue discards its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so when both keys are missing, service is the
        // one reported.
        return ApiServicesAndUsage(
                service = service ?: throw Util.missingProperty("service", "service", reader),
                usageAt = usageAt ?: throw Util.missingProperty("usageAt", "usageAt", reader),
                usageSummary = usageSummary,
                accumulatedOneTimeCharges = accumulatedOneTimeCharges,
                currentCredit = currentCredit,
                currentDebt = currentDebt,
                annualPayment = annualPayment
        )
    }

    /**
     * service and usageAt always have values to write. The five optional sections, when null,
     * follow the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: ApiServicesAndUsage?) {
        // Null is rejected rather than written; wrap the adapter with nullSafe() to allow it.
        if(value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("service")
        serviceListAdapter.toJson(writer, value.service)
        writer.name("usageAt")
        stringAdapter.toJson(writer, value.usageAt)
        writer.name("usageSummary")
        usageSummaryAdapter.toJson(writer, value.usageSummary)
        writer.name("accumulatedOneTimeCharges")
        accumulatedOneTimeChargesAdapter.toJson(writer, value.accumulatedOneTimeCharges)
        writer.name("currentCredit")
        currentCreditAdapter.toJson(writer, value.currentCredit)
        writer.name("currentDebt")
        currentDebtAdapter.toJson(writer, value.currentDebt)
        writer.name("annualPayment")
        annualPaymentAdapter.toJson(writer, value.annualPayment)
        writer.endObject()
    }
}
