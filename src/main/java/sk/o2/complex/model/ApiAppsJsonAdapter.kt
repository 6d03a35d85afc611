/*
 * Reads and writes ApiApps as a JSON object whose single key, app, holds an array converted by a
 * Moshi list adapter for ApiApp. Keys other than app are skipped with their values, and an absent
 * or null app leaves the list null.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiAppsJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiApps>() {

    private val options: JsonReader.Options = JsonReader.Options.of("app")

    private val listAdapter: JsonAdapter<List<ApiApp>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiApp::class.java), emptySet(), "app")

    override fun toString(): String = "GeneratedJsonAdapter(ApiApps)"

    override fun fromJson(reader: JsonReader): ApiApps {
        var app: List<ApiApp>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If app appears twice, the second array replaces the first.
                0 -> app = this.listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiApps(
            app = app
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiApps?) {
        // Null input throws; nullSafe is needed for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("app")
        this.listAdapter.toJson(writer, value.app)
        writer.endObject()
    }
}
