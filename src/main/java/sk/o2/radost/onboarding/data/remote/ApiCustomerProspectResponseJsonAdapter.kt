/*
 * Converts ApiCustomerProspectResponse to and from a JSON object of eleven keys.
 * hasUsedRadostTrial is the only required key, and every other key maps to a nullable property.
 * Four member adapters share the work: a boxed Boolean adapter, a primitive Boolean adapter, a
 * nullable String adapter and an ApiAddress adapter for the nested address object. fromJson reads
 * keys in any order into local variables, skips unknown ones and builds the result after
 * endObject. toJson writes all eleven keys in the order of options.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "ReturnCount")
class ApiCustomerProspectResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCustomerProspectResponse>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * keep the same numbering. The JSON names BPCuRefNo, BPEmail and BPEmailVerificationStatus map
     * to the properties bpCuRefNo, bpEmail and bpEmailVerificationStatus.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "isActiveCustomer",
            "isProspect",
            "hasUsedRadostTrial",
            "firstName",
            "lastName",
            "BPCuRefNo",
            "isResidential",
            "idCardNumber",
            "address",
            "BPEmail",
            "BPEmailVerificationStatus"
        )
    /**
     * Built from the boxed Boolean type so that a JSON null can come back as null rather than a
     * primitive value; it is shared by isActiveCustomer, isProspect and isResidential.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActiveCustomer")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasUsedRadostTrial")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * The nested address object is delegated to the adapter Moshi returns for ApiAddress, and its
     * result is stored without a null check.
     */
    val addressAdapter: JsonAdapter<ApiAddress?> = moshi.adapter(ApiAddress::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): ApiCustomerProspectResponse {
        reader.beginObject()

        var isActiveCustomer: Boolean? = null
        var isProspect: Boolean? = null
        var hasUsedRadostTrial: Boolean? = null
        var firstName: String? = null
        var lastName: String? = null
        var bpCuRefNo: String? = null
        var isResidential: Boolean? = null
        var idCardNumber: String? = null
        var address: ApiAddress? = null
        var bpEmail: String? = null
        var bpEmailVerificationStatus: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isActiveCustomer = nullableBooleanAdapter.fromJson(reader)
                1 -> isProspect = nullableBooleanAdapter.fromJson(reader)
                // This is the only field that fails on an explicit null; every other branch stores
                // whatever its adapter returns, null included.
                2 -> hasUsedRadostTrial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUsedRadostTrial", "hasUsedRadostTrial", reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                5 -> bpCuRefNo = nullableStringAdapter.fromJson(reader)
                6 -> isResidential = nullableBooleanAdapter.fromJson(reader)
                7 -> idCardNumber = nullableStringAdapter.fromJson(reader)
                8 -> address = addressAdapter.fromJson(reader)
                9 -> bpEmail = nullableStringAdapter.fromJson(reader)
                10 -> bpEmailVerificationStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only hasUsedRadostTrial can throw here. For example, {"isProspect":true} alone fails
        // with missingProperty, while {"hasUsedRadostTrial":false} alone yields a response with
        // the other ten properties null.
        return ApiCustomerProspectResponse(
            isActiveCustomer = isActiveCustomer,
            isProspect = isProspect,
            hasUsedRadostTrial = hasUsedRadostTrial ?: throw Util.missingProperty("hasUsedRadostTrial", "hasUsedRadostTrial", reader),
            firstName = firstName,
            lastName = lastName,
            bpCuRefNo = bpCuRefNo,
            isResidential = isResidential,
            idCardNumber = idCardNumber,
            address = address,
            bpEmail = bpEmail,
            bpEmailVerificationStatus = bpEmailVerificationStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiCustomerProspectResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every key is written even for null properties; whether the null ones appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("isActiveCustomer")
        nullableBooleanAdapter.toJson(writer, value.isActiveCustomer)

        writer.name("isProspect")
        nullableBooleanAdapter.toJson(writer, value.isProspect)

        writer.name("hasUsedRadostTrial")
        booleanAdapter.toJson(writer, value.hasUsedRadostTrial)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("BPCuRefNo")
        nullableStringAdapter.toJson(writer, value.bpCuRefNo)

        writer.name("isResidential")
        nullableBooleanAdapter.toJson(writer, value.isResidential)

        writer.name("idCardNumber")
        nullableStringAdapter.toJson(writer, value.idCardNumber)

        writer.name("address")
        // The nested object is written by the ApiAddress adapter, so that adapter's own key order
        // and null handling apply inside it.
        addressAdapter.toJson(writer, value.address)

        writer.name("BPEmail")
        nullableStringAdapter.toJson(writer, value.bpEmail)

        writer.name("BPEmailVerificationStatus")
        nullableStringAdapter.toJson(writer, value.bpEmailVerificationStatus)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter").append("(").append("ApiCustomerProspectResponse").append(")")
        }
}
