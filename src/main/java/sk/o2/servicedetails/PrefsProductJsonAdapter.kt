/*
 * Converts PrefsProduct to and from a JSON object with eleven named properties. fromJson reads the
 * keys in any order into local nullable variables, using selectName against the fixed options
 * table to map each key to a branch. It then checks the required id, name and longName and builds
 * the object. Whether additionalActivationText appeared is tracked in a bit mask, which decides
 * between calling the constructor directly and using a cached reflective constructor that can
 * apply that parameter's default.
 */
package sk.o2.servicedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class PrefsProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrefsProduct>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * that order, so inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "resetIdOverride", "name",
      "longName", "resetId", "resetAction", "hasUnlimitedFu", "serviceTerms", "googlePlayLink",
      "productClass", "additionalActivationText")

  /**
   * Shared by id, name and longName, the three properties that must not be null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by every optional string property: resetIdOverride, resetId, resetAction,
   * googlePlayLink and additionalActivationText. Their null results are stored as they are.
   */
  private val resetIdOverrideAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resetIdOverride")

  private val hasUnlimitedFuAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasUnlimitedFu")

  /**
   * Built for the full parameterized List<PrefsProduct.Term> type, so each element is read by the
   * Term adapter that the Moshi instance supplies.
   */
  private val serviceTermsAdapter: JsonAdapter<List<PrefsProduct.Term>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrefsProduct.Term::class.java), emptySet(),
      "serviceTerms")

  private val productClassAdapter: JsonAdapter<PrefsProduct.ProductClass> =
      moshi.adapter(PrefsProduct.ProductClass::class.java, emptySet(), "productClass")

  @Volatile
  private var constructorRef: Constructor<PrefsProduct>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PrefsProduct").append(')') }

  public override fun fromJson(reader: JsonReader): PrefsProduct {
    var id: String? = null
    var resetIdOverride: String? = null
    var name: String? = null
    var longName: String? = null
    var resetId: String? = null
    var resetAction: String? = null
    var hasUnlimitedFu: Boolean? = null
    var serviceTerms: List<PrefsProduct.Term>? = null
    var googlePlayLink: String? = null
    var productClass: PrefsProduct.ProductClass? = null
    var additionalActivationText: String? = null
    // Starts with all bits set (-1); bit 10 (0x400) is cleared once the additionalActivationText
    // key is read, and every other bit stays set.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> resetIdOverride = resetIdOverrideAdapter.fromJson(reader)
        2 -> name = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> longName = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("longName", "longName", reader)
        4 -> resetId = resetIdOverrideAdapter.fromJson(reader)
        5 -> resetAction = resetIdOverrideAdapter.fromJson(reader)
        6 -> hasUnlimitedFu = hasUnlimitedFuAdapter.fromJson(reader)
        7 -> serviceTerms = serviceTermsAdapter.fromJson(reader)
        8 -> googlePlayLink = resetIdOverrideAdapter.fromJson(reader)
        9 -> productClass = productClassAdapter.fromJson(reader)
        10 -> {
          additionalActivationText = resetIdOverrideAdapter.fromJson(reader)
          // Clears bit 10 even when the value read is null, so an explicit null is passed through
          // instead of the default. Example: -1 and 0xfffffbff gives 0xfffffbff.
          _mask0 = _mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The direct path is taken only when bit 10 is cleared, that is, when additionalActivationText
    // appeared in the JSON. Every other optional property that was absent is passed as null.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    return if (_mask0 == 0xfffffbff.toInt()) {
      PrefsProduct(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          resetIdOverride = resetIdOverride,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          longName = longName ?: throw Util.missingProperty("longName", "longName", reader),
          resetId = resetId,
          resetAction = resetAction,
          hasUnlimitedFu = hasUnlimitedFu,
          serviceTerms = serviceTerms,
          googlePlayLink = googlePlayLink,
          productClass = productClass,
          additionalActivationText = additionalActivationText
      )
    } else {
      // Otherwise the key was absent and the mask is still -1. The lookup lists the eleven
      // property types, then an Int mask and the DEFAULT_CONSTRUCTOR_MARKER type, matching the
      // argument list below.
      val localConstructor: Constructor<PrefsProduct> = this.constructorRef ?:
          PrefsProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, List::class.java, String::class.java,
          PrefsProduct.ProductClass::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing _mask0 makes the constructor use the declared default for each defaulted parameter
      // whose bit is set, and the trailing null fills the marker slot. Missing required properties
      // still throw missingProperty before the call.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          resetIdOverride,
          name ?: throw Util.missingProperty("name", "name", reader),
          longName ?: throw Util.missingProperty("longName", "longName", reader),
          resetId,
          resetAction,
          hasUnlimitedFu,
          serviceTerms,
          googlePlayLink,
          productClass,
          additionalActivationText,
          _mask0,
          null
      )
    }
  }

  /**
   * Rejects null input; callers that need a null written must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PrefsProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("resetIdOverride")
    resetIdOverrideAdapter.toJson(writer, value_.resetIdOverride)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("longName")
    idAdapter.toJson(writer, value_.longName)
    writer.name("resetId")
    resetIdOverrideAdapter.toJson(writer, value_.resetId)
    writer.name("resetAction")
    resetIdOverrideAdapter.toJson(writer, value_.resetAction)
    writer.name("hasUnlimitedFu")
    hasUnlimitedFuAdapter.toJson(writer, value_.hasUnlimitedFu)
    writer.name("serviceTerms")
    serviceTermsAdapter.toJson(writer, value_.serviceTerms)
    writer.name("googlePlayLink")
    resetIdOverrideAdapter.toJson(writer, value_.googlePlayLink)
    writer.name("productClass")
    productClassAdapter.toJson(writer, value_.productClass)
    writer.name("additionalActivationText")
    resetIdOverrideAdapter.toJson(writer, value_.additionalActivationText)
    writer.endObject()
  }
}
