/*
 * Reads and writes ApiApprovals as a JSON object with one key, approval, whose array is converted
 * element by element by the ApiApproval adapter Moshi resolves. Other keys are skipped, and when
 * approval is absent or null the list stays null.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiApprovalsJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiApprovals>() {

    private val options: JsonReader.Options = JsonReader.Options.of("approval")

    /**
     * The last argument names the Kotlin property approvals, which differs from the JSON key
     * approval used in the options and in toJson.
     */
    private val listAdapter: JsonAdapter<List<ApiApproval>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiApproval::class.java), emptySet(), "approvals")

    override fun toString(): String = "GeneratedJsonAdapter(ApiApprovals)"

    override fun fromJson(reader: JsonReader): ApiApprovals {
        var approvals: List<ApiApproval>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> approvals = this.listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiApprovals(
            approvals = approvals
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiApprovals?) {
        // Null input is refused; use nullSafe to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("approval")
        this.listAdapter.toJson(writer, value.approvals)
        writer.endObject()
    }
}
