/*
 * Converts ServiceDetails to and from a JSON object with twelve properties. Ids, reset actions,
 * terms, the store link and the product class are read through adapters obtained from the supplied
 * Moshi instance. fromJson maps each key through the options table to a local variable, then
 * enforces the required id, name and longName. Two optional text properties are tracked in a bit
 * mask. Only when both were present is the constructor called directly; otherwise a cached
 * reflective constructor receives the mask so it can apply defaults.
 */
package sk.o2.servicedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import links.GooglePlayLink

import services.ResetAction
import services.ServiceId

import java.lang.reflect.Constructor

public class ServiceDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceDetails>() {
  /**
   * The key order here differs from the PrefsProduct adapter: id, name and longName come first,
   * and resetId precedes resetIdOverride. The when indices in fromJson follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "longName", "resetId",
      "resetIdOverride", "resetAction", "hasUnlimitedFu", "serviceTerms", "googlePlayLink",
      "productClass", "additionalActivationText", "additionalActiveText")

  /**
   * ServiceId values are read and written by whatever adapter the Moshi instance supplies for that
   * type.
   */
  private val idAdapter: JsonAdapter<ServiceId> = moshi.adapter(ServiceId::class.java, emptySet(),
      "id")

  /**
   * Serves name and longName, the two required strings besides id.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Serves both resetId and resetIdOverride, and null results are kept.
   */
  private val resetIdAdapter: JsonAdapter<ServiceId?> = moshi.adapter(ServiceId::class.java,
      emptySet(), "resetId")

  private val resetActionAdapter: JsonAdapter<ResetAction?> = moshi.adapter(ResetAction::class.java,
      emptySet(), "resetAction")

  private val hasUnlimitedFuAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasUnlimitedFu")

  private val serviceTermsAdapter: JsonAdapter<List<ServiceTerm>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceTerm::class.java), emptySet(), "serviceTerms")

  private val googlePlayLinkAdapter: JsonAdapter<GooglePlayLink?> =
      moshi.adapter(GooglePlayLink::class.java, emptySet(), "googlePlayLink")

  private val productClassAdapter: JsonAdapter<ServiceDetails.ProductClass?> =
      moshi.adapter(ServiceDetails.ProductClass::class.java, emptySet(), "productClass")

  /**
   * Serves both additionalActivationText and additionalActiveText.
   */
  private val additionalActivationTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "additionalActivationText")

  @Volatile
  private var constructorRef: Constructor<ServiceDetails>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ServiceDetails").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceDetails {
    var id: ServiceId? = null
    var name: String? = null
    var longName: String? = null
    var resetId: ServiceId? = null
    var resetIdOverride: ServiceId? = null
    var resetAction: ResetAction? = null
    var hasUnlimitedFu: Boolean? = null
    var serviceTerms: List<ServiceTerm>? = null
    var googlePlayLink: GooglePlayLink? = null
    var productClass: ServiceDetails.ProductClass? = null
    var additionalActivationText: String? = null
    var additionalActiveText: String? = null
    // Bit 10 (0x400) tracks additionalActivationText and bit 11 (0x800) tracks
    // additionalActiveText. Each bit is cleared once its key is read, even when the value is null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> longName = nameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("longName", "longName", reader)
        3 -> resetId = resetIdAdapter.fromJson(reader)
        4 -> resetIdOverride = resetIdAdapter.fromJson(reader)
        5 -> resetAction = resetActionAdapter.fromJson(reader)
        6 -> hasUnlimitedFu = hasUnlimitedFuAdapter.fromJson(reader)
        7 -> serviceTerms = serviceTermsAdapter.fromJson(reader)
        8 -> googlePlayLink = googlePlayLinkAdapter.fromJson(reader)
        9 -> productClass = productClassAdapter.fromJson(reader)
        10 -> {
          additionalActivationText = additionalActivationTextAdapter.fromJson(reader)
          // Example: -1 and 0xfffffbff leaves 0xfffffbff.
          _mask0 = _mask0 and 0xfffffbff.toInt()
            }
        11 -> {
          additionalActiveText = additionalActivationTextAdapter.fromJson(reader)
          // Continuing the example, 0xfffffbff and 0xfffff7ff gives 0xfffff3ff.
          _mask0 = _mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffff3ff means both text keys appeared, so the constructor is called directly
    // with the values read, nulls included.
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    return if (_mask0 == 0xfffff3ff.toInt()) {
      ServiceDetails(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          longName = longName ?: throw Util.missingProperty("longName", "longName", reader),
          resetId = resetId,
          resetIdOverride = resetIdOverride,
          resetAction = resetAction,
          hasUnlimitedFu = hasUnlimitedFu,
          serviceTerms = serviceTerms,
          googlePlayLink = googlePlayLink,
          productClass = productClass,
          additionalActivationText = additionalActivationText,
          additionalActiveText = additionalActiveText
      )
    } else {
      // Reached when either text key was missing. For example, if only additionalActivationText
      // was present, the mask is 0xfffffbff and bit 11 is still set. The lookup lists the twelve
      // property types, then the Int mask and the DEFAULT_CONSTRUCTOR_MARKER type.
      val localConstructor: Constructor<ServiceDetails> = this.constructorRef ?:
          ServiceDetails::class.java.getDeclaredConstructor(ServiceId::class.java, String::class.java,
          String::class.java, ServiceId::class.java, ServiceId::class.java, ResetAction::class.java,
          Boolean::class.javaObjectType, List::class.java, GooglePlayLink::class.java,
          ServiceDetails.ProductClass::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask lets the constructor use the declared default for each defaulted parameter whose
      // bit is set, and the trailing null fills the marker slot.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          longName ?: throw Util.missingProperty("longName", "longName", reader),
          resetId,
          resetIdOverride,
          resetAction,
          hasUnlimitedFu,
          serviceTerms,
          googlePlayLink,
          productClass,
          additionalActivationText,
          additionalActiveText,
          _mask0,
          null
      )
    }
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() to write nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: ServiceDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve names are written, including optional ones that hold null. Whether those null
    // entries reach the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("longName")
    nameAdapter.toJson(writer, value_.longName)
    writer.name("resetId")
    resetIdAdapter.toJson(writer, value_.resetId)
    writer.name("resetIdOverride")
    resetIdAdapter.toJson(writer, value_.resetIdOverride)
    writer.name("resetAction")
    resetActionAdapter.toJson(writer, value_.resetAction)
    writer.name("hasUnlimitedFu")
    hasUnlimitedFuAdapter.toJson(writer, value_.hasUnlimitedFu)
    writer.name("serviceTerms")
    serviceTermsAdapter.toJson(writer, value_.serviceTerms)
    writer.name("googlePlayLink")
    googlePlayLinkAdapter.toJson(writer, value_.googlePlayLink)
    writer.name("productClass")
    productClassAdapter.toJson(writer, value_.productClass)
    writer.name("additionalActivationText")
    additionalActivationTextAdapter.toJson(writer, value_.additionalActivationText)
    writer.name("additionalActiveText")
    additionalActivationTextAdapter.toJson(writer, value_.additionalActiveText)
    writer.endObject()
  }
}
