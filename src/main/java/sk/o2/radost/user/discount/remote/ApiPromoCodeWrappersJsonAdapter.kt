/*
 * Reads and writes ApiPromoCodeWrappers, an object whose only key, subscriberPromotion, carries an
 * array of promotion entries. The list adapter comes from Moshi for List<ApiPromoCodeWrapper> and
 * decodes each element with the element type's adapter. Unknown keys are skipped, and the array
 * must be present and non-null.
 */
package sk.o2.radost.user.discount.remote

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class ApiPromoCodeWrappersJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiPromoCodeWrappers>() {

    private val options: JsonReader.Options = JsonReader.Options.of("subscriberPromotion")
    /**
     * Built as a parameterized type so that Moshi learns the element type, which the erased List
     * class alone cannot convey.
     */
    private val wrappersAdapter: JsonAdapter<List<ApiPromoCodeWrapper>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiPromoCodeWrapper::class.java), emptySet(), "wrappers")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiPromoCodeWrappers {
        var wrappers: List<ApiPromoCodeWrapper>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array [] gives an empty list and passes; only null or an absent key
                // fails.
                0 -> wrappers = wrappersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wrappers", "subscriberPromotion", reader)
            }
        }
        reader.endObject()
        return ApiPromoCodeWrappers(
                wrappers = wrappers ?: throw Util.missingProperty("wrappers", "subscriberPromotion", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiPromoCodeWrappers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("subscriberPromotion")
        wrappersAdapter.toJson(writer, value_.wrappers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPromoCodeWrappers)"
}
