/*
 * Converts ApiFaceDetectionRequest to and from a JSON object whose only key is imageData. The byte
 * array is read and written by whatever adapter the Moshi instance supplies for ByteArray. A
 * request is built only when that key is present and non-null.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as _Util

class ApiFaceDetectionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFaceDetectionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("imageData")

    private val byteArrayAdapter: JsonAdapter<ByteArray> =
        moshi.adapter(ByteArray::class.java, emptySet(), "imageData")

    override fun toString(): String = "GeneratedJsonAdapter(ApiFaceDetectionRequest)"

    override fun fromJson(reader: JsonReader): ApiFaceDetectionRequest {
        var `_reader`: JsonReader = reader
        var imageData: ByteArray? = null
        `_reader`.beginObject()
        while (`_reader`.hasNext()) {
            when (`_reader`.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    `_reader`.skipName()
                    `_reader`.skipValue()
                }
                0 -> {
                    // Unknown keys are skipped, so an object such as {"other":1} ends the loop
                    // with imageData still null and fails in the missingProperty branch below.
                    imageData = byteArrayAdapter.fromJson(`_reader`)
                    // An explicit "imageData":null is rejected here, instead of falling through to
                    // the missing-key check after the loop.
                    if (imageData == null) {
                        throw _Util.unexpectedNull("imageData", "imageData", `_reader`)
                    }
                }
            }
        }
        `_reader`.endObject()
        return if (imageData != null) {
            ApiFaceDetectionRequest(
                imageData = imageData
            )
        } else {
            throw _Util.missingProperty("imageData", "imageData", `_reader`)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiFaceDetectionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageData")
        // The output holds exactly one key, imageData, in whatever form the ByteArray adapter
        // writes it.
        byteArrayAdapter.toJson(writer, value.imageData)
        writer.endObject()
    }
}
