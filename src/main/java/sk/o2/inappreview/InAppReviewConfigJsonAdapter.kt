/*
 * Reads and writes InAppReviewConfig, which holds three millisecond durations and an enable flag,
 * all required. fromJson matches each key to its index in options and stores the parsed value in a
 * local nullable holder. It skips unknown keys and, after endObject, checks every holder before
 * building the object. toJson writes all four keys in the same fixed order as options, so an
 * object it writes reads back with equal values.
 */
package sk.o2.inappreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class InAppReviewConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InAppReviewConfig>() {
  /**
   * Indices 0 to 3 follow this order and must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "timeForReviewAfterActivationMillis", "timeForReviewAfterLoginMillis",
      "inAppReviewIntervalMillis", "isInAppReviewEnabled")

  /**
   * One adapter serves all three Long fields because they share that type and carry no qualifiers.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timeForReviewAfterActivationMillis")

  /**
   * This adapter reads with nextBoolean, so it accepts only JSON true or false, and a string such
   * as "true" fails.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isInAppReviewEnabled")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): InAppReviewConfig {
    // The nullable holders tell a key not yet seen apart from a parsed value. No sentinel such as
    // 0 is used, so a duration of 0 is accepted and kept.
    var timeForReviewAfterActivationMillis: Long? = null
    var timeForReviewAfterLoginMillis: Long? = null
    var inAppReviewIntervalMillis: Long? = null
    var isInAppReviewEnabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while the key is being read, and the error names the field
        // and the reader's path. If the key repeats, the later value replaces the earlier one.
        0 -> timeForReviewAfterActivationMillis = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeForReviewAfterActivationMillis",
            "timeForReviewAfterActivationMillis", reader)

        1 -> timeForReviewAfterLoginMillis = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeForReviewAfterLoginMillis",
            "timeForReviewAfterLoginMillis", reader)

        2 -> inAppReviewIntervalMillis = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inAppReviewIntervalMillis", "inAppReviewIntervalMillis",
            reader)

        // For example, {"isInAppReviewEnabled":true} sets only this holder, so the build step
        // below throws for timeForReviewAfterActivationMillis first.
        3 -> isInAppReviewEnabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isInAppReviewEnabled", "isInAppReviewEnabled", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four values are required, but input keys may come in any order. When several are
    // missing, the first one in this argument order is reported.
    return InAppReviewConfig(
        timeForReviewAfterActivationMillis = 
            timeForReviewAfterActivationMillis ?:
            throw Util.missingProperty("timeForReviewAfterActivationMillis",
            "timeForReviewAfterActivationMillis", reader),
        timeForReviewAfterLoginMillis =
            timeForReviewAfterLoginMillis ?:
            throw Util.missingProperty("timeForReviewAfterLoginMillis",
            "timeForReviewAfterLoginMillis", reader),
        inAppReviewIntervalMillis =
            inAppReviewIntervalMillis ?:
            throw Util.missingProperty("inAppReviewIntervalMillis", "inAppReviewIntervalMillis",
            reader),
        isInAppReviewEnabled =
            isInAppReviewEnabled ?:
            throw Util.missingProperty("isInAppReviewEnabled", "isInAppReviewEnabled", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: InAppReviewConfig?) {
    // Callers that may pass null wrap this adapter with nullSafe, which writes a JSON null before
    // this check is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeForReviewAfterActivationMillis")
    longAdapter.toJson(writer, value_.timeForReviewAfterActivationMillis)
    writer.name("timeForReviewAfterLoginMillis")
    longAdapter.toJson(writer, value_.timeForReviewAfterLoginMillis)
    writer.name("inAppReviewIntervalMillis")
    longAdapter.toJson(writer, value_.inAppReviewIntervalMillis)
    writer.name("isInAppReviewEnabled")
    booleanAdapter.toJson(writer, value_.isInAppReviewEnabled)
    writer.endObject()
  }

  /**
   * The capacity is only a hint: "GeneratedJsonAdapter(InAppReviewConfig)" is 39 characters.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InAppReviewConfig").append(')')
    }
}
