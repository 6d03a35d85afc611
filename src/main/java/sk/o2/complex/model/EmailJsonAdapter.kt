/*
 * Converts the object holding eInvoiceEmail to and from Email, mapping that key to invoiceEmail. A
 * bit mask separates an absent key from a present one, so that Email's own default applies when
 * the key is missing.
 */
package sk.o2.complex.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class EmailJsonAdapter(moshi: Moshi) : JsonAdapter<Email>() {
  private val options = JsonReader.Options.of("eInvoiceEmail")
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "invoiceEmail")
  override fun toString(): String = "GeneratedJsonAdapter(${"Email"})"
  /**
   * Caches the defaults constructor after its first lookup. Volatile makes a reference cached by
   * one thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Email>? = null

  override fun fromJson(reader: JsonReader): Email {
    var invoiceEmail: String? = null
    // Starts with every bit set, where a set bit 0 means invoiceEmail was not seen and its default
    // should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          invoiceEmail = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 (0xffffffff) into -2 (0xfffffffe), which marks the key as
          // present even when its value is a JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Email(invoiceEmail)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Email> = this.constructorRef ?:
          Email::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the mask so the constructor applies the default for each set bit, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(invoiceEmail, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Email?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eInvoiceEmail")
    nullableStringAdapter.toJson(writer, value_.invoiceEmail)
    writer.endObject()
  }
}
