/*
 * Reads and writes ApiDocumentReviewResponse as a JSON object of eight keys, passing each value to
 * an adapter obtained from the Moshi instance at construction. fromJson stores each recognised key
 * in a nullable local, then checks after endObject that the four required ones were present:
 * documentFields, documentImages, status and validations. The other four, address, errorCode,
 * errorMessage and mrzData, may be absent or null. The JSON key mrzData is carried by the model's
 * mrz property in both directions, and toJson writes all eight keys in the order listed in
 * options.
 */
package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiDocumentReviewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiDocumentReviewResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "documentFields", "documentImages", "errorCode", "errorMessage", "mrzData", "status", "validations")

  private val addressAdapter: JsonAdapter<Address?> =
      moshi.adapter(Address::class.java, emptySet(), "address")

  /**
   * Types.newParameterizedType builds the full Map<String, DocumentReviewResponseField> type, so
   * Moshi returns an adapter that decodes each object value with the field adapter and uses the
   * JSON object keys as map keys; the two List adapters below are built the same way.
   */
  private val documentFieldsAdapter: JsonAdapter<Map<String, DocumentReviewResponseField>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      DocumentReviewResponseField::class.java), emptySet(), "documentFields")

  private val documentImagesAdapter: JsonAdapter<List<DocumentImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentImage::class.java),
      emptySet(), "documentImages")

  private val errorCodeAdapter: JsonAdapter<ApiDocumentReviewResponse.ErrorCode?> =
      moshi.adapter(ApiDocumentReviewResponse.ErrorCode::class.java, emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  private val mrzDataAdapter: JsonAdapter<MrzDocument?> =
      moshi.adapter(MrzDocument::class.java, emptySet(), "mrz")

  private val statusAdapter: JsonAdapter<ApiDocumentReviewResponse.Status> =
      moshi.adapter(ApiDocumentReviewResponse.Status::class.java, emptySet(), "status")

  private val validationsAdapter: JsonAdapter<List<OcrValidationResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OcrValidationResult::class.java),
      emptySet(), "validations")

  override fun fromJson(reader: JsonReader): ApiDocumentReviewResponse {
    var address: Address? = null
    var documentFields: Map<String, DocumentReviewResponseField>? = null
    var documentImages: List<DocumentImage>? = null
    var errorCode: ApiDocumentReviewResponse.ErrorCode? = null
    var errorMessage: String? = null
    var mrzData: MrzDocument? = null
    var status: ApiDocumentReviewResponse.Status? = null
    var validations: List<OcrValidationResult>? = null
    reader.beginObject()
    // selectName returns the position in options, or -1 for keys not listed, which are skipped
    // together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = addressAdapter.fromJson(reader)
        // An explicit JSON null for a required key fails at once inside the loop, whereas an
        // absent key is only detected later, when the response is built.
        1 -> documentFields = documentFieldsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentFields", "documentFields", reader)
        2 -> documentImages = documentImagesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentImages", "documentImages", reader)
        3 -> errorCode = errorCodeAdapter.fromJson(reader)
        4 -> errorMessage = errorMessageAdapter.fromJson(reader)
        5 -> mrzData = mrzDataAdapter.fromJson(reader)
        6 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        7 -> validations = validationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("validations", "validations", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with status, documentFields and documentImages but no validations is
    // fully consumed, then missingProperty reports validations. The required checks run in
    // argument order, so if several keys are missing, documentFields is reported first.
    return ApiDocumentReviewResponse(
        address = address,
        documentFields = documentFields ?: throw Util.missingProperty("documentFields",
            "documentFields", reader),
        documentImages = documentImages ?: throw Util.missingProperty("documentImages",
            "documentImages", reader),
        errorCode = errorCode,
        errorMessage = errorMessage,
        mrz = mrzData,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        validations = validations ?: throw Util.missingProperty("validations", "validations",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiDocumentReviewResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("documentFields")
    documentFieldsAdapter.toJson(writer, value.documentFields)
    writer.name("documentImages")
    documentImagesAdapter.toJson(writer, value.documentImages)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("errorMessage")
    errorMessageAdapter.toJson(writer, value.errorMessage)
    // Writing under mrzData mirrors the key read in fromJson, so output produced here parses back
    // into the mrz property.
    writer.name("mrzData")
    mrzDataAdapter.toJson(writer, value.mrz)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("validations")
    validationsAdapter.toJson(writer, value.validations)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiDocumentReviewResponse)"
  }
}
