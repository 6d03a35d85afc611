/*
 * Reads and writes the wrapper object that holds bonus slots. Each list element is delegated to
 * the ApiBonusSlot adapter, obtained from Moshi through a List type.
 */
package sk.o2.complex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiBonusSlotsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiBonusSlots>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bonusSlot")

  /**
   * Built from a parameterized List type, so Moshi supplies a collection adapter that applies the
   * element adapter to each entry.
   */
  private val bonusSlotsAdapter: JsonAdapter<List<ApiBonusSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiBonusSlot::class.java),
      emptySet(), "bonusSlots")

  public override fun fromJson(reader: JsonReader): ApiBonusSlots {
    var bonusSlots: List<ApiBonusSlot>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and a JSON null both leave bonusSlots null. Unknown keys are skipped, so
        // {} gives ApiBonusSlots with a null list.
        0 -> bonusSlots = bonusSlotsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBonusSlots(
        bonusSlots = bonusSlots
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiBonusSlots?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonusSlot")
    bonusSlotsAdapter.toJson(writer, value_.bonusSlots)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ApiBonusSlots)"
}
