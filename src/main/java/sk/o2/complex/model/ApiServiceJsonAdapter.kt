/*
 * Converts between JSON objects and ApiService values for Moshi, reading and writing 32 named
 * fields. The constructor asks the given Moshi for one adapter per value type. fromJson and toJson
 * share those adapters and the options table, so each field goes through the same adapter in both
 * directions. fromJson collects keys in any order into local variables, then checks the four
 * required ones (productId, productName, status, listPriority) and builds the ApiService; toJson
 * writes every field in options order. Three JSON names differ from the property names:
 * serviceGroup fills group, optionValue fills serviceOptionValue and allowedModification.v2 fills
 * allowedModification.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All state is the options table and the delegate adapters, each set once at construction and
 * never changed by fromJson or toJson.
 */
class ApiServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ApiService>() {
    /**
     * A name's position here is the index selectName returns and the when in fromJson matches on,
     * from 0 for productId to 31 for eligibleCredit, so inserting or reordering a name shifts
     * every later branch. allowedModification.v2 is matched as one literal key, dot included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
            "productName",
            "serviceGroup",
            "isMultiInstance",
            "type",
            "optionId",
            "optionValue",
            "status",
            "listPriority",
            "instanceId",
            "priceWithVAT",
            "originalPriceWithVAT",
            "changeFeeValidityCycles",
            "changeFeeEndDate",
            "period",
            "allowedModification.v2",
            "allowResetAfter",
            "resetPrice",
            "resetType",
            "resetFUSize",
            "resetFUSizeUnit",
            "resetProductIdOverride",
            "fuAllowanceUsage",
            "recurringCharge",
            "parameters",
            "serviceTerms",
            "validTo",
            "daysLeft",
            "activationUrl",
            "extraCredits",
            "productOptions",
            "eligibleCredit")

    /**
     * A non-null String adapter reused for productName and status as well as productId. The label
     * argument only names the field in Moshi's error messages, and fromJson turns a JSON null read
     * through this adapter into unexpectedNull.
     */
    private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "productId")

    /**
     * Shared by every optional string field, whatever its label says; a JSON null or an absent key
     * leaves that field null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "group")

    /**
     * Boxed Boolean, so an absent or null isMultiInstance stays null instead of becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isMultiInstance")

    /**
     * Used only for the required listPriority; fromJson rejects a null result from it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "listPriority")

    /**
     * Shared by instanceId and daysLeft, both optional; a number the reader cannot take as a whole
     * long makes the read fail.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "instanceId")

    /**
     * Shared by the four optional decimal fields: priceWithVAT, originalPriceWithVAT, resetPrice
     * and resetFUSize.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "priceWithVAT")

    /**
     * Boxed Int for the optional changeFeeValidityCycles and allowResetAfter, kept apart from
     * intAdapter, whose result for listPriority must not be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "changeFeeValidityCycles")

    /**
     * The list and nested-object adapters all come from Moshi for their element or object type, so
     * how those nested values are parsed depends on what the Moshi instance has registered; a JSON
     * null list stays null rather than becoming empty.
     */
    private val fuAllowanceUsageListAdapter: JsonAdapter<List<ApiFuAllowanceUsage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiFuAllowanceUsage::class.java), emptySet(),
            "fuAllowanceUsage")

    private val recurringChargeListAdapter: JsonAdapter<List<RecurringCharge>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecurringCharge::class.java),
            emptySet(), "recurringCharge")

    private val parametersAdapter: JsonAdapter<ApiServiceParameters?> =
            moshi.adapter(ApiServiceParameters::class.java, emptySet(),
            "parameters")

    private val serviceTermsAdapter: JsonAdapter<ServiceTermsWrapper?> =
            moshi.adapter(ServiceTermsWrapper::class.java,
            emptySet(), "serviceTerms")

    private val extraCreditListAdapter: JsonAdapter<List<ApiExtraCredit>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiExtraCredit::class.java),
            emptySet(), "extraCredits")

    private val productOptionListAdapter: JsonAdapter<List<ApiProductOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiProductOption::class.java),
            emptySet(), "productOptions")

    /**
     * Returns fixed text naming the adapter and its target type; the argument only presizes the
     * builder.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ApiService").append(')') }

    /**
     * Expects the reader at the start of a JSON object, and beginObject fails otherwise. Keys may
     * come in any order, and a repeated key overwrites its earlier value, so the last one wins.
     * Required fields are checked in two ways: an explicit null throws unexpectedNull as soon as
     * it is read, while an absent key throws missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): ApiService {
        reader.beginObject()
        // Every local starts as null, so once the object ends, null means the key was absent or
        // held JSON null; optional fields in the result cannot tell those two apart.
        var productId: String? = null
        var productName: String? = null
        var serviceGroup: String? = null
        var isMultiInstance: Boolean? = null
        var type: String? = null
        var optionId: String? = null
        var optionValue: String? = null
        var status: String? = null
        var listPriority: Int? = null
        var instanceId: Long? = null
        var priceWithVAT: Double? = null
        var originalPriceWithVAT: Double? = null
        var changeFeeValidityCycles: Int? = null
        var changeFeeEndDate: String? = null
        var period: String? = null
        var allowedModification: String? = null
        var allowResetAfter: Int? = null
        var resetPrice: Double? = null
        var resetType: String? = null
        var resetFUSize: Double? = null
        var resetFUSizeUnit: String? = null
        var resetProductIdOverride: String? = null
        var fuAllowanceUsage: List<ApiFuAllowanceUsage>? = null
        var recurringCharge: List<RecurringCharge>? = null
        var parameters: ApiServiceParameters? = null
        var serviceTerms: ServiceTermsWrapper? = null
        var validTo: String? = null
        var daysLeft: Long? = null
        var activationUrl: String? = null
        var extraCredits: List<ApiExtraCredit>? = null
        var productOptions: List<ApiProductOption>? = null
        var eligibleCredit: String? = null

        // Example: {"productId":"A","productName":"B","status":"S","listPriority":2,"foo":1} sets
        // four locals, and selectName returns -1 for foo, which is skipped. The result has
        // listPriority 2 and every optional field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = productIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "productId", reader)
                // productName and status reuse the productId adapter and reject null in the same
                // way.
                1 -> productName = productIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productName", "productName", reader)
                2 -> serviceGroup = stringAdapter.fromJson(reader)
                3 -> isMultiInstance = booleanAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                5 -> optionId = stringAdapter.fromJson(reader)
                6 -> optionValue = stringAdapter.fromJson(reader)
                7 -> status = productIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // Although listPriority is numeric, it is required: a null here throws before any
                // later key is read.
                8 -> listPriority = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listPriority", "listPriority", reader)
                9 -> instanceId = longAdapter.fromJson(reader)
                10 -> priceWithVAT = doubleAdapter.fromJson(reader)
                11 -> originalPriceWithVAT = doubleAdapter.fromJson(reader)
                12 -> changeFeeValidityCycles = integerAdapter.fromJson(reader)
                13 -> changeFeeEndDate = stringAdapter.fromJson(reader)
                14 -> period = stringAdapter.fromJson(reader)
                // Only the key allowedModification.v2 fills this field. A plain
                // allowedModification key is not in options, so it is skipped as unknown.
                15 -> allowedModification = stringAdapter.fromJson(reader)
                16 -> allowResetAfter = integerAdapter.fromJson(reader)
                17 -> resetPrice = doubleAdapter.fromJson(reader)
                18 -> resetType = stringAdapter.fromJson(reader)
                19 -> resetFUSize = doubleAdapter.fromJson(reader)
                20 -> resetFUSizeUnit = stringAdapter.fromJson(reader)
                21 -> resetProductIdOverride = stringAdapter.fromJson(reader)
                22 -> fuAllowanceUsage = fuAllowanceUsageListAdapter.fromJson(reader)
                23 -> recurringCharge = recurringChargeListAdapter.fromJson(reader)
                24 -> parameters = parametersAdapter.fromJson(reader)
                25 -> serviceTerms = serviceTermsAdapter.fromJson(reader)
                26 -> validTo = stringAdapter.fromJson(reader)
                27 -> daysLeft = longAdapter.fromJson(reader)
                28 -> activationUrl = stringAdapter.fromJson(reader)
                29 -> extraCredits = extraCreditListAdapter.fromJson(reader)
                30 -> productOptions = productOptionListAdapter.fromJson(reader)
                31 -> eligibleCredit = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match. skipName must
                    // therefore come first so that skipValue drops the paired value and the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so missingProperty is raised only after the
        // whole object has been consumed.
        reader.endObject()
        // The four ?: throw checks run in argument order. When several required keys are missing,
        // productId is reported first, then productName, status and listPriority.
        return ApiService(
                productId = productId ?: throw Util.missingProperty("productId", "productId",
                        reader),
                productName = productName ?: throw Util.missingProperty("productName",
                        "productName", reader),
                group = serviceGroup,
                isMultiInstance = isMultiInstance,
                type = type,
                optionId = optionId,
                serviceOptionValue = optionValue,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                listPriority = listPriority ?: throw Util.missingProperty("listPriority",
                        "listPriority", reader),
                instanceId = instanceId,
                priceWithVAT = priceWithVAT,
                originalPriceWithVAT = originalPriceWithVAT,
                changeFeeValidityCycles = changeFeeValidityCycles,
                changeFeeEndDate = changeFeeEndDate,
                period = period,
                allowedModification = allowedModification,
                allowResetAfter = allowResetAfter,
                resetPrice = resetPrice,
                resetType = resetType,
                resetFUSize = resetFUSize,
                resetFUSizeUnit = resetFUSizeUnit,
                resetProductIdOverride = resetProductIdOverride,
                fuAllowanceUsage = fuAllowanceUsage,
                recurringCharge = recurringCharge,
                parameters = parameters,
                serviceTerms = serviceTerms,
                validTo = validTo,
                daysLeft = daysLeft,
                activationUrl = activationUrl,
                extraCredits = extraCredits,
                productOptions = productOptions,
                eligibleCredit = eligibleCredit
        )
    }

    /**
     * A null value throws, and callers that want null written must wrap the adapter with
     * nullSafe(). Each of the 32 names is written in options order under the same keys fromJson
     * reads, the renamed ones included; whether null optional fields appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ApiService?) {
        if(value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("productName")
        productIdAdapter.toJson(writer, value.productName)
        writer.name("serviceGroup")
        stringAdapter.toJson(writer, value.group)
        writer.name("isMultiInstance")
        booleanAdapter.toJson(writer, value.isMultiInstance)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("optionId")
        stringAdapter.toJson(writer, value.optionId)
        writer.name("optionValue")
        stringAdapter.toJson(writer, value.serviceOptionValue)
        writer.name("status")
        productIdAdapter.toJson(writer, value.status)
        writer.name("listPriority")
        intAdapter.toJson(writer, value.listPriority)
        writer.name("instanceId")
        longAdapter.toJson(writer, value.instanceId)
        writer.name("priceWithVAT")
        doubleAdapter.toJson(writer, value.priceWithVAT)
        writer.name("originalPriceWithVAT")
        doubleAdapter.toJson(writer, value.originalPriceWithVAT)
        writer.name("changeFeeValidityCycles")
        integerAdapter.toJson(writer, value.changeFeeValidityCycles)
        writer.name("changeFeeEndDate")
        stringAdapter.toJson(writer, value.changeFeeEndDate)
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
        // Uses the versioned key from options entry 15, so fromJson can read the output back.
        writer.name("allowedModification.v2")
        stringAdapter.toJson(writer, value.allowedModification)
        writer.name("allowResetAfter")
        integerAdapter.toJson(writer, value.allowResetAfter)
        writer.name("resetPrice")
        doubleAdapter.toJson(writer, value.resetPrice)
        writer.name("resetType")
        stringAdapter.toJson(writer, value.resetType)
        writer.name("resetFUSize")
        doubleAdapter.toJson(writer, value.resetFUSize)
        writer.name("resetFUSizeUnit")
        stringAdapter.toJson(writer, value.resetFUSizeUnit)
        writer.name("resetProductIdOverride")
        stringAdapter.toJson(writer, value.resetProductIdOverride)
        writer.name("fuAllowanceUsage")
        fuAllowanceUsageListAdapter.toJson(writer, value.fuAllowanceUsage)
        writer.name("recurringCharge")
        recurringChargeListAdapter.toJson(writer, value.recurringCharge)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.name("serviceTerms")
        serviceTermsAdapter.toJson(writer, value.serviceTerms)
        writer.name("validTo")
        stringAdapter.toJson(writer, value.validTo)
        writer.name("daysLeft")
        longAdapter.toJson(writer, value.daysLeft)
        writer.name("activationUrl")
        stringAdapter.toJson(writer, value.activationUrl)
        writer.name("extraCredits")
        extraCreditListAdapter.toJson(writer, value.extraCredits)
        writer.name("productOptions")
        productOptionListAdapter.toJson(writer, value.productOptions)
        writer.name("eligibleCredit")
        stringAdapter.toJson(writer, value.eligibleCredit)
        writer.endObject()
    }
}
