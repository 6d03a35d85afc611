/*
 * Converts ProcessedDocument to and from a JSON object with a required status and an optional
 * prediction, each handled by its own adapter from the Moshi instance. Unknown keys are skipped
 * and a repeated key keeps its last value.
 */
package sk.o2.ocr.data.model.processdocument

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import prediction.Prediction

internal class ProcessedDocumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProcessedDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "prediction")

  private val statusAdapter: JsonAdapter<ProcessedDocument.Status> =
      moshi.adapter<ProcessedDocument.Status>(ProcessedDocument.Status::class.java, emptySet(),
      "status")

  private val predictionAdapter: JsonAdapter<Prediction?> =
      moshi.adapter<Prediction?>(Prediction::class.java, emptySet(), "prediction")

  public override fun toString(): String = "GeneratedJsonAdapter(${"ProcessedDocument"})"

  public override fun fromJson(reader: JsonReader): ProcessedDocument {
    var status: ProcessedDocument.Status? = null
    var prediction: Prediction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // status must be present and non-null. A JSON null throws here, while an absent key is
        // caught only when the result is built after endObject.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // prediction is taken as it is, so both an absent key and a JSON null leave it null
        // without error.
        1 -> prediction = predictionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProcessedDocument(
      status = status ?: throw Util.missingProperty("status", "status", reader),
      prediction = prediction
    )
  }

  /**
   * Writes status before prediction and needs a non-null document; wrap the adapter with
   * nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, value: ProcessedDocument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("prediction")
    predictionAdapter.toJson(writer, value.prediction)
    writer.endObject()
  }
}
