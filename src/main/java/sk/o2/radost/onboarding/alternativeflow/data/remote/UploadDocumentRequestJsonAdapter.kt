/*
 * Maps UploadDocumentRequest to and from a JSON object of eight keys. Two of them, address and
 * document, are nested objects handled by adapters obtained from Moshi. fromJson collects each key
 * into a local and builds the request only after endObject, so required values are checked once
 * the whole object is read. Six keys are required and non-null, while birthDate and personalNo may
 * be null or absent. toJson writes all eight keys in the order of the options list.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadDocumentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadDocumentRequest>() {
  /**
   * Order matters here: the index of each name is its case number in the when in fromJson, so
   * inserting a name shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "idCardNumber", "address", "document", "birthDate", "personalNo", "citizenship")

  /**
   * One adapter is shared by every required string key (firstName, lastName, idCardNumber and
   * citizenship), since they all read and write a non-null String.
   */
  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val addressAdapter: JsonAdapter<UploadDocumentRequest.Address> =
      moshi.adapter(UploadDocumentRequest.Address::class.java, emptySet(), "address")

  private val documentAdapter: JsonAdapter<UploadDocumentRequest.Document> =
      moshi.adapter(UploadDocumentRequest.Document::class.java, emptySet(), "document")

  /**
   * This nullable String adapter is reused for personalNo and returns null for a JSON null instead
   * of throwing.
   */
  private val birthDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthDate")

  override fun fromJson(reader: JsonReader): UploadDocumentRequest {
    var firstName: String? = null
    var lastName: String? = null
    var idCardNumber: String? = null
    var address: UploadDocumentRequest.Address? = null
    var document: UploadDocumentRequest.Document? = null
    var birthDate: String? = null
    var personalNo: String? = null
    var citizenship: String? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null on a required key throws immediately, naming both the property and the JSON
        // key, and a duplicate key overwrites the earlier value.
        0 -> firstName = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "firstName", reader)
        1 -> lastName = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastName", reader)
        2 -> idCardNumber = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("idCardNumber", "idCardNumber", reader)
        3 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        4 -> document = documentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("document",
            "document", reader)
        // Optional keys accept null, so an explicit null and an absent key give the same result.
        5 -> birthDate = birthDateAdapter.fromJson(reader)
        6 -> personalNo = birthDateAdapter.fromJson(reader)
        7 -> citizenship = firstNameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("citizenship", "citizenship", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are checked in argument order, so if both firstName and citizenship
    // are absent the error names firstName.
    return UploadDocumentRequest(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        idCardNumber = idCardNumber ?: throw Util.missingProperty("idCardNumber", "idCardNumber",
            reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        document = document ?: throw Util.missingProperty("document", "document", reader),
        birthDate = birthDate,
        personalNo = personalNo,
        citizenship = citizenship ?: throw Util.missingProperty("citizenship", "citizenship",
            reader)
    )
  }

  /**
   * Every key is written even when an optional value is null, and that null is passed on to the
   * nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value: UploadDocumentRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    firstNameAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    firstNameAdapter.toJson(writer, value.lastName)
    writer.name("idCardNumber")
    firstNameAdapter.toJson(writer, value.idCardNumber)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("document")
    documentAdapter.toJson(writer, value.document)
    writer.name("birthDate")
    birthDateAdapter.toJson(writer, value.birthDate)
    writer.name("personalNo")
    birthDateAdapter.toJson(writer, value.personalNo)
    writer.name("citizenship")
    firstNameAdapter.toJson(writer, value.citizenship)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UploadDocumentRequest").append(')') }
}
