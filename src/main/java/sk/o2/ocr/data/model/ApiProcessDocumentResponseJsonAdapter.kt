/*
 * Maps the process-document response to and from a JSON object with the keys status, prediction,
 * errorCode and errorMessage. fromJson reads the keys in any order through two delegate adapters
 * from Moshi and skips unknown keys. It builds the model once the object is closed. status is the
 * only required field; the three others accept absence or JSON null. toJson writes the four keys
 * in a fixed order, with status first.
 */
package sk.o2.ocr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiProcessDocumentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProcessDocumentResponse>() {
    /**
     * Here status is at index 0, so the branch numbers differ from the other response adapters;
     * keep this list and the when branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "prediction", "errorCode", 
        "errorMessage")

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Despite its name, this delegate also reads and writes errorCode and errorMessage, since all
     * three are nullable Strings with no qualifiers.
     */
    private val predictionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prediction")

    override fun fromJson(reader: JsonReader): ApiProcessDocumentResponse {
        var status: String? = null
        var prediction: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws JsonDataException at once; a missing status is
                // reported only after the whole object has been read.
                0 -> status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> prediction = predictionAdapter.fromJson(reader)
                // Uses the same nullable delegate as prediction, so {"errorCode":null} leaves
                // errorCode null without error.
                2 -> errorCode = predictionAdapter.fromJson(reader)
                3 -> errorMessage = predictionAdapter.fromJson(reader)
                -1 -> {
                    // Both the unmatched name and its value are consumed so the loop continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"prediction":"x"}, status is still null here, so construction throws
        // JsonDataException naming status.
        return ApiProcessDocumentResponse(
            status ?: throw Util.missingProperty("status", "status", reader),
            prediction,
            errorCode,
            errorMessage
        )
    }

    /**
     * A null value throws NullPointerException; nullSafe() is needed to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: ApiProcessDocumentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("prediction")
        predictionAdapter.toJson(writer, value.prediction)
        writer.name("errorCode")
        predictionAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        predictionAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    /**
     * Returns a constant label for the model type; the builder capacity is only a presizing hint.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ApiProcessDocumentResponse").append(')')
    }
}
