/*
 * Converts ApiInternalVerification to and from a JSON object of four boolean flags, all of which
 * are required. One primitive boolean adapter serves every key. fromJson stores each flag in a
 * nullable local and fails on a null value inside the loop. After endObject it checks the four
 * flags in options order before constructing the object, and toJson writes all four names in that
 * same order.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

class ApiInternalVerificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiInternalVerification>() {

    /**
     * Positions 0 to 3 here map to the when branches in fromJson. A key that is added or moved
     * must be matched by its branch, its null checks and its toJson line.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selfieVsIdMaxThresholdExceeded", "selfieVsIdMinThresholdExceeded",
        "selfieVsLivenessMaxThresholdExceeded", "selfieVsLivenessMinThresholdExceeded"
    )

    /**
     * The name selfieVsIdMaxThresholdExceeded is passed to the lookup, but the resulting adapter
     * reads and writes all four flags because they share one type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selfieVsIdMaxThresholdExceeded")

    override fun toString(): String = "GeneratedJsonAdapter(ApiInternalVerification)"

    override fun fromJson(reader: JsonReader): ApiInternalVerification {
        var `_reader`: JsonReader = reader
        var selfieVsIdMaxThresholdExceeded: Boolean? = null
        var selfieVsIdMinThresholdExceeded: Boolean? = null
        var selfieVsLivenessMaxThresholdExceeded: Boolean? = null
        var selfieVsLivenessMinThresholdExceeded: Boolean? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            // Unknown keys are skipped, so a payload with extra fields still parses as long as all
            // four flags are present.
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    // A null value is rejected with the property name at this point, so
                    // {"selfieVsIdMaxThresholdExceeded":null} fails before any later key is read.
                    selfieVsIdMaxThresholdExceeded = booleanAdapter.fromJson(`_reader`)
                    if (selfieVsIdMaxThresholdExceeded == null) {
                        throw _Util.unexpectedNull("selfieVsIdMaxThresholdExceeded",
                                "selfieVsIdMaxThresholdExceeded", `_reader`)
                    }
                }
                1 -> {
                    selfieVsIdMinThresholdExceeded = booleanAdapter.fromJson(`_reader`)
                    if (selfieVsIdMinThresholdExceeded == null) {
                        throw _Util.unexpectedNull("selfieVsIdMinThresholdExceeded",
                                "selfieVsIdMinThresholdExceeded", `_reader`)
                    }
                }
                2 -> {
                    selfieVsLivenessMaxThresholdExceeded = booleanAdapter.fromJson(`_reader`)
                    if (selfieVsLivenessMaxThresholdExceeded == null) {
                        throw _Util.unexpectedNull("selfieVsLivenessMaxThresholdExceeded",
                                "selfieVsLivenessMaxThresholdExceeded", `_reader`)
                    }
                }
                3 -> {
                    selfieVsLivenessMinThresholdExceeded = booleanAdapter.fromJson(`_reader`)
                    if (selfieVsLivenessMinThresholdExceeded == null) {
                        throw _Util.unexpectedNull("selfieVsLivenessMinThresholdExceeded",
                                "selfieVsLivenessMinThresholdExceeded", `_reader`)
                    }
                }
            }
        }
        `_reader`.endObject()
        // Only one missing flag is reported per call. For {"selfieVsIdMaxThresholdExceeded":true},
        // the check for selfieVsIdMinThresholdExceeded throws first, and the two liveness flags
        // are never examined.
        if (selfieVsIdMaxThresholdExceeded == null) {
            throw _Util.missingProperty("selfieVsIdMaxThresholdExceeded",
                    "selfieVsIdMaxThresholdExceeded", `_reader`)
        }
        if (selfieVsIdMinThresholdExceeded == null) {
            throw _Util.missingProperty("selfieVsIdMinThresholdExceeded",
                    "selfieVsIdMinThresholdExceeded", `_reader`)
        }
        if (selfieVsLivenessMaxThresholdExceeded == null) {
            throw _Util.missingProperty("selfieVsLivenessMaxThresholdExceeded",
                    "selfieVsLivenessMaxThresholdExceeded", `_reader`)
        }
        if (selfieVsLivenessMinThresholdExceeded == null) {
            throw _Util.missingProperty("selfieVsLivenessMinThresholdExceeded",
                    "selfieVsLivenessMinThresholdExceeded", `_reader`)
        }
        // After the four checks, the locals are smart-cast to non-null Boolean, which lets them be
        // passed to the constructor.
        return ApiInternalVerification(
                selfieVsIdMaxThresholdExceeded = selfieVsIdMaxThresholdExceeded,
                selfieVsIdMinThresholdExceeded = selfieVsIdMinThresholdExceeded,
                selfieVsLivenessMaxThresholdExceeded = selfieVsLivenessMaxThresholdExceeded,
                selfieVsLivenessMinThresholdExceeded = selfieVsLivenessMinThresholdExceeded
                )
    }

    override fun toJson(writer: JsonWriter, value: ApiInternalVerification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output contains all four names in the order selfieVsIdMax, selfieVsIdMin,
        // selfieVsLivenessMax, selfieVsLivenessMin, each written by the shared boolean adapter.
        writer.beginObject()
        writer.name("selfieVsIdMaxThresholdExceeded")
        booleanAdapter.toJson(writer, value.selfieVsIdMaxThresholdExceeded)
        writer.name("selfieVsIdMinThresholdExceeded")
        booleanAdapter.toJson(writer, value.selfieVsIdMinThresholdExceeded)
        writer.name("selfieVsLivenessMaxThresholdExceeded")
        booleanAdapter.toJson(writer, value.selfieVsLivenessMaxThresholdExceeded)
        writer.name("selfieVsLivenessMinThresholdExceeded")
        booleanAdapter.toJson(writer, value.selfieVsLivenessMinThresholdExceeded)
        writer.endObject()
    }
}
