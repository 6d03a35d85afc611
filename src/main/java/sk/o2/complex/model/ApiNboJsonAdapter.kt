/*
 * Converts between a JSON object and ApiNbo, where two JSON keys differ from the property names:
 * "promotionId" fills id and "promotionAnswer" fills answers. fromJson collects values into
 * locals, skips unknown keys, and builds the object after the closing brace. It requires
 * promotionId, text and priority. toJson writes the same 16 keys in table order, so an object it
 * writes reads back through the same key mapping.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiNboJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNbo>() {
  /**
   * Branch numbers in fromJson are positions in this table. For example, "promotionId" is 0 and
   * "promotionAnswer" is 13, so that key fills answers even though the names differ.
   */
  private val options = JsonReader.Options.of(
      "promotionId",
      "backgroundColour",
      "backgroundImageURL",
      "label",
      "header",
      "subHeader",
      "content",
      "text",
      "offerRestrictedPeriod",
      "operation",
      "actionAcceptURL",
      "actionDetailLabel",
      "nboStory",
      "promotionAnswer",
      "priority",
      "display"
  )

  /**
   * Non-null string adapter, used only for the two required strings, promotionId and text.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Used for the optional text fields, which stay null when their key is absent.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "backgroundColour")

  /**
   * Boxed Long, so offerRestrictedPeriod may be absent or null.
   */
  private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "offerRestrictedPeriod")

  /**
   * Reads the "promotionAnswer" array into a List of ApiNboAnswer; each element goes through
   * whatever adapter Moshi resolves for that type. The list itself is nullable here.
   */
  private val answersListAdapter = moshi.adapter<List<ApiNboAnswer>?>(Types.newParameterizedType(
      List::class.java, ApiNboAnswer::class.java), emptySet(), "answers")

  /**
   * Primitive long, used only for the required priority.
   */
  private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
      "priority")

  override fun fromJson(reader: JsonReader): ApiNbo {
    var promotionId: String? = null
    var backgroundColour: String? = null
    var backgroundImageURL: String? = null
    var label: String? = null
    var header: String? = null
    var subHeader: String? = null
    var content: String? = null
    var text: String? = null
    var offerRestrictedPeriod: Long? = null
    var operation: String? = null
    var actionAcceptURL: String? = null
    var actionDetailLabel: String? = null
    var nboStory: String? = null
    var answers: List<ApiNboAnswer>? = null
    var priority: Long? = null
    var display: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error message names the property "id" next to the JSON key "promotionId", so it
        // mentions both names.
        0 -> promotionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                "promotionId", reader)

        1 -> backgroundColour = nullableStringAdapter.fromJson(reader)

        2 -> backgroundImageURL = nullableStringAdapter.fromJson(reader)

        3 -> label = nullableStringAdapter.fromJson(reader)

        4 -> header = nullableStringAdapter.fromJson(reader)

        5 -> subHeader = nullableStringAdapter.fromJson(reader)

        6 -> content = nullableStringAdapter.fromJson(reader)

        // Like promotionId, text is required: an explicit null stops reading here.
        7 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)

        8 -> offerRestrictedPeriod = nullableLongAdapter.fromJson(reader)

        9 -> operation = nullableStringAdapter.fromJson(reader)

        10 -> actionAcceptURL = nullableStringAdapter.fromJson(reader)

        11 -> actionDetailLabel = nullableStringAdapter.fromJson(reader)

        12 -> nboStory = nullableStringAdapter.fromJson(reader)

        // There is no null check, so a missing or null "promotionAnswer" just leaves answers null.
        13 -> answers = answersListAdapter.fromJson(reader)

        14 -> priority = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)

        15 -> display = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The three required values are checked only after endObject, so a missing key fails after the
    // whole object has been consumed. A key seen twice keeps its last value.
    return ApiNbo(
        id = promotionId ?: throw Util.missingProperty("id", "promotionId", reader),
        backgroundColour = backgroundColour,
        backgroundImageURL = backgroundImageURL,
        label = label,
        header = header,
        subHeader = subHeader,
        content = content,
        text = text ?: throw Util.missingProperty("text", "text", reader),
        offerRestrictedPeriod = offerRestrictedPeriod,
        operation = operation,
        actionAcceptURL = actionAcceptURL,
        actionDetailLabel = actionDetailLabel,
        nboStory = nboStory,
        answers = answers,
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        display = display
    )
  }

  /**
   * Writes every property, nulls included, starting with id under "promotionId"; answers goes out
   * under "promotionAnswer". A null ApiNbo is refused unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiNbo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("backgroundColour")
    nullableStringAdapter.toJson(writer, value_.backgroundColour)
    writer.name("backgroundImageURL")
    nullableStringAdapter.toJson(writer, value_.backgroundImageURL)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("subHeader")
    nullableStringAdapter.toJson(writer, value_.subHeader)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("offerRestrictedPeriod")
    nullableLongAdapter.toJson(writer, value_.offerRestrictedPeriod)
    writer.name("operation")
    nullableStringAdapter.toJson(writer, value_.operation)
    writer.name("actionAcceptURL")
    nullableStringAdapter.toJson(writer, value_.actionAcceptURL)
    writer.name("actionDetailLabel")
    nullableStringAdapter.toJson(writer, value_.actionDetailLabel)
    writer.name("nboStory")
    nullableStringAdapter.toJson(writer, value_.nboStory)
    writer.name("promotionAnswer")
    answersListAdapter.toJson(writer, value_.answers)
    writer.name("priority")
    longAdapter.toJson(writer, value_.priority)
    writer.name("display")
    nullableStringAdapter.toJson(writer, value_.display)
    writer.endObject()
  }

  /**
   * Yields "GeneratedJsonAdapter(ApiNbo)". The 28 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter").append('(').
      append("ApiNbo").append(')') }
}
