/*
 * Maps ApiSubscriberOrderSearchResponse to and from a JSON object whose only required key is
 * hasOpenOrder; the other five keys are optional strings or booleans. The JSON key
 * orderStatusSimple is read into and written from the property orderStatus, so the wire name and
 * the property name differ in both directions. fromJson collects values in any key order, skips
 * unknown keys and builds the result by named arguments after endObject. toJson writes all six
 * keys in the fixed order of options.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "ReturnCount")
class ApiSubscriberOrderSearchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSubscriberOrderSearchResponse>() {
    /**
     * Indexes 0 to 5 here are matched by the when branches in fromJson, so renaming or reordering
     * an entry means renumbering those branches.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("hasOpenOrder", "orderStatusSimple", "retailFlow", "simSerialNumber", "msisdn", "openTrialOrder")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasOpenOrder")
    /**
     * Shared by orderStatusSimple, simSerialNumber and msisdn; the name passed is the property
     * name orderStatus rather than the JSON key.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderStatus")
    /**
     * Uses the boxed Boolean type so that retailFlow and openTrialOrder can be null, whereas
     * hasOpenOrder uses the primitive booleanAdapter plus a null check.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "retailFlow")

    override fun fromJson(reader: JsonReader): ApiSubscriberOrderSearchResponse {
        reader.beginObject()
        var hasOpenOrder: Boolean? = null
        var orderStatusSimple: String? = null
        var retailFlow: Boolean? = null
        var simSerialNumber: String? = null
        var msisdn: String? = null
        var openTrialOrder: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    hasOpenOrder =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasOpenOrder",
                            "hasOpenOrder",
                            reader
                        )

                // Held under its JSON name here and passed to the orderStatus parameter when the
                // response is built.
                1 -> orderStatusSimple = nullableStringAdapter.fromJson(reader)
                2 -> retailFlow = nullableBooleanAdapter.fromJson(reader)
                3 -> simSerialNumber = nullableStringAdapter.fromJson(reader)
                4 -> msisdn = nullableStringAdapter.fromJson(reader)
                5 -> openTrialOrder = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"hasOpenOrder":true,"orderStatusSimple":"X","extra":1} gives hasOpenOrder
        // true, orderStatus "X" and the other four properties null, and extra is discarded.
        return ApiSubscriberOrderSearchResponse(
            hasOpenOrder = hasOpenOrder ?: throw Util.missingProperty("hasOpenOrder", "hasOpenOrder", reader),
            orderStatus = orderStatusSimple,
            retailFlow = retailFlow,
            simSerialNumber = simSerialNumber,
            msisdn = msisdn,
            openTrialOrder = openTrialOrder
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSubscriberOrderSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasOpenOrder")
        booleanAdapter.toJson(writer, value_.hasOpenOrder)
        // Writes orderStatus back under orderStatusSimple, so output from toJson uses the same key
        // that fromJson reads.
        writer.name("orderStatusSimple")
        nullableStringAdapter.toJson(writer, value_.orderStatus)
        writer.name("retailFlow")
        nullableBooleanAdapter.toJson(writer, value_.retailFlow)
        writer.name("simSerialNumber")
        nullableStringAdapter.toJson(writer, value_.simSerialNumber)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("openTrialOrder")
        nullableBooleanAdapter.toJson(writer, value_.openTrialOrder)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter")
            append("(")
            append("ApiSubscriberOrderSearchResponse")
            append(")")
        }
}
