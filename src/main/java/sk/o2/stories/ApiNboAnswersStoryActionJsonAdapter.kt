/*
 * Converts ApiNboAnswersStoryAction to and from a JSON object with a required "answers" array of
 * strings. ApiNboStoryActionJsonAdapter registers this class as its ANSWER subtype.
 */
package sk.o2.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiNboAnswersStoryActionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNboAnswersStoryAction>() {
  private val options = JsonReader.Options.of("answers")
  /**
   * The parameterized List<String> type makes Moshi return its collection adapter for string
   * lists.
   */
  private val answersAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "answers")

  override fun fromJson(reader: JsonReader): ApiNboAnswersStoryAction {
    var answers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only null fails here.
        0 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This branch also consumes the "type" key that the polymorphic action adapter leaves in
          // the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "answers" key fails at this point with a missing-property error.
    return ApiNboAnswersStoryAction(
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiNboAnswersStoryAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answers")
    // The list goes out as a JSON array under "answers" with no type label, because the wrapping
    // polymorphic adapter adds that label.
    answersAdapter.toJson(writer, value.answers)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiNboAnswersStoryAction)"
}
