/*
 * Reads and writes Discount.Data as a flat JSON object of four required numbers. The two prices
 * share one Double adapter and the two counts share one Int adapter. fromJson matches each key by
 * its index in options, stores the value in a nullable local and skips unknown keys. Only after
 * the closing brace does it check that every field arrived. toJson writes the four keys in a fixed
 * order.
 */
package sk.o2.radost.user.discount

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class Discount_DataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Discount.Data>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must change together with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalPrice", "discountedPrice", "validityCycles", "discountPercent")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "originalPrice")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "validityCycles")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Discount.Data {
        var originalPrice: Double? = null
        var discountedPrice: Double? = null
        var validityCycles: Int? = null
        var discountPercent: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its later value; for example, two "discountPercent" entries
            // of 10 and 25 yield 25.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON integers are accepted, so "originalPrice": 10 becomes 10.0; an explicit
                // null throws at once.
                0 -> originalPrice = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalPrice", "originalPrice", reader)
                1 -> discountedPrice = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountedPrice", "discountedPrice", reader)
                // The Int adapter rejects a fraction such as 2.5 instead of truncating it.
                2 -> validityCycles = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validityCycles", "validityCycles", reader)
                3 -> discountPercent = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountPercent", "discountPercent", reader)
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so an empty object {} fails on originalPrice first;
        // {"originalPrice":10,"discountedPrice":7.5,"validityCycles":3,"discountPercent":25}
        // yields Data(10.0, 7.5, 3, 25).
        return Discount.Data(
                originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice", "originalPrice", reader),
                discountedPrice = discountedPrice ?: throw Util.missingProperty("discountedPrice", "discountedPrice", reader),
                validityCycles = validityCycles ?: throw Util.missingProperty("validityCycles", "validityCycles", reader),
                discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent", "discountPercent", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Discount.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("originalPrice")
        doubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("discountedPrice")
        doubleAdapter.toJson(writer, value_.discountedPrice)
        writer.name("validityCycles")
        intAdapter.toJson(writer, value_.validityCycles)
        writer.name("discountPercent")
        intAdapter.toJson(writer, value_.discountPercent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Discount.Data)"
}
