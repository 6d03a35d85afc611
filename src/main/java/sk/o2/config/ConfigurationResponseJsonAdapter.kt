/*
 * Maps a response object whose "configuration" key holds an ApiConfig to ConfigurationResponse,
 * whose property is named config. fromJson reads that one key through the ApiConfig adapter and
 * skips any others. toJson writes the value back under "configuration".
 */
package sk.o2.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigurationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configuration")

  /**
   * The JSON key is "configuration" while the Kotlin property is config, so renaming either one
   * requires keeping the options list and the name written in toJson in step.
   */
  private val configAdapter: JsonAdapter<ApiConfig?> = moshi.adapter(ApiConfig::class.java,
      emptySet(), "config")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ConfigurationResponse {
    var config: ApiConfig? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key or a null value leaves config null without error.
        0 -> config = configAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfigurationResponse(
        config = config
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configuration")
    configAdapter.toJson(writer, value_.config)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConfigurationResponse").append(')')
    }
}
