/*
 * Converts ApiLivenessRequest to and from a JSON object whose single required key, images, holds a
 * list of strings. fromJson fails when images is missing or null, and toJson writes that one key
 * from the request.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as _Util

internal class ApiLivenessRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiLivenessRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("images")

    /**
     * The parameterized List<String> type makes each element go through the adapter Moshi
     * resolves for String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(ApiLivenessRequest)"

    override fun fromJson(reader: JsonReader): ApiLivenessRequest {
        var `_reader`: JsonReader = reader
        var images: List<String>? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            // Keys other than images are skipped, and a repeated images key keeps the last list
            // read.
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    images = listOfStringAdapter.fromJson(`_reader`)
                    // {"images":null} fails here, while an empty array such as {"images":[]}
                    // passes and builds a request with an empty list.
                    if (images == null) {
                        throw _Util.unexpectedNull("images", "images", `_reader`)
                    }
                }
            }
        }
        `_reader`.endObject()
        // Only a missing images key leads to the else branch, since a null value already threw
        // inside the loop.
        return if (images != null) {
            ApiLivenessRequest(
                    images = images
                    )
        } else {
            throw _Util.missingProperty("images", "images", `_reader`)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiLivenessRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        listOfStringAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
