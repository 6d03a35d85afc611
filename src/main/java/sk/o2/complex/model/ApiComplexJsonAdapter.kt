/*
 * Maps the top-level JSON object onto ApiComplex, delegating each of its six keys to an adapter
 * for the nested type. fromJson requires only subscriber and servicesAndUsage; the other four may
 * be absent or null. toJson writes the same six keys in a fixed order, so the JSON key
 * productPromotions maps to and from the nbos property both ways.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ApiComplexJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiComplex>() {
  /**
   * Indices follow this order in fromJson's when. productPromotions is the JSON key for the nbos
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriber", "servicesAndUsage",
      "productPromotions", "appSlots", "bonusSlots", "approvals")

  private val subscriberAdapter: JsonAdapter<ApiSubscriber> = moshi.adapter(ApiSubscriber::class.java,
      emptySet(), "subscriber")

  private val servicesAndUsageAdapter: JsonAdapter<ApiServicesAndUsage> =
      moshi.adapter(ApiServicesAndUsage::class.java, emptySet(), "servicesAndUsage")

  /**
   * Nullable adapters here and below let optional sections come back as null instead of throwing.
   */
  private val nbosAdapter: JsonAdapter<ApiNbos?> = moshi.adapter(ApiNbos::class.java, emptySet(),
      "nbos")

  /**
   * A List type adapter, so appSlots is read as a JSON array of ApiAppSlots.
   */
  private val appSlotsAdapter: JsonAdapter<List<ApiAppSlots>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiAppSlots::class.java),
      emptySet(), "appSlots")

  private val bonusSlotsAdapter: JsonAdapter<ApiBonusSlots?> =
      moshi.adapter(ApiBonusSlots::class.java, emptySet(), "bonusSlots")

  private val approvalsAdapter: JsonAdapter<ApiApprovals?> =
      moshi.adapter(ApiApprovals::class.java, emptySet(), "approvals")

  public override fun fromJson(reader: JsonReader): ApiComplex {
    var subscriber: ApiSubscriber? = null
    var servicesAndUsage: ApiServicesAndUsage? = null
    var nbos: ApiNbos? = null
    var appSlots: List<ApiAppSlots>? = null
    var bonusSlots: ApiBonusSlots? = null
    var approvals: ApiApprovals? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for subscriber fails at once with unexpectedNull, while an absent key is
        // caught only after the loop.
        0 -> subscriber = subscriberAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriber", "subscriber", reader)
        1 -> servicesAndUsage = servicesAndUsageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("servicesAndUsage", "servicesAndUsage", reader)
        2 -> nbos = nbosAdapter.fromJson(reader)
        3 -> appSlots = appSlotsAdapter.fromJson(reader)
        4 -> bonusSlots = bonusSlotsAdapter.fromJson(reader)
        5 -> approvals = approvalsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader moves past this object before the result is built.
    reader.endObject()
    // For example, an object with only subscriber and servicesAndUsage builds an ApiComplex whose
    // other four properties are null. Dropping servicesAndUsage throws missingProperty.
    return ApiComplex(
        subscriber = subscriber ?: throw Util.missingProperty("subscriber", "subscriber", reader),
        servicesAndUsage = servicesAndUsage ?: throw Util.missingProperty("servicesAndUsage",
            "servicesAndUsage", reader),
        nbos = nbos,
        appSlots = appSlots,
        bonusSlots = bonusSlots,
        approvals = approvals
    )
  }

  /**
   * Nested values are written through the same adapters used for reading, so each section keeps
   * its own key mapping.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiComplex?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriber")
    subscriberAdapter.toJson(writer, value_.subscriber)
    writer.name("servicesAndUsage")
    servicesAndUsageAdapter.toJson(writer, value_.servicesAndUsage)
    writer.name("productPromotions")
    nbosAdapter.toJson(writer, value_.nbos)
    writer.name("appSlots")
    appSlotsAdapter.toJson(writer, value_.appSlots)
    writer.name("bonusSlots")
    bonusSlotsAdapter.toJson(writer, value_.bonusSlots)
    writer.name("approvals")
    approvalsAdapter.toJson(writer, value_.approvals)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiComplex)"
}
