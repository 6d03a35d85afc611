/*
 * Converts RegisteredCard to and from JSON with the keys id, number and consent. Three field
 * adapters are fetched once from moshi at construction and reused on every call. Reading collects
 * each field into a nullable local inside the loop and builds the card only after the loop ends,
 * so key order in the JSON does not matter. Writing emits the three keys in fixed order.
 */
package sk.o2.registeredcard.model

import kc.o_2
import kc.r_2
import kc.v_2
import kc.z_2
import mc.c_2
import wc.t_2

public class RegisteredCardJsonAdapter(
  moshi: z_2,
) : o_2<RegisteredCard>() {
  /**
   * The order of names sets the index matched in b: 0 is id, 1 is number and 2 is consent.
   */
  private val options: r_2.a_2 = r_2.a_2.a("id", "number",
      "consent")

  private val longAdapter: o_2<Long> = moshi.d(Long::class.java, t_2.a, "id")

  private val stringAdapter: o_2<String> = moshi.d(String::class.java, t_2.a, "number")

  private val nullableStringAdapter: o_2<String?> = moshi.d(String::class.java, t_2.a,
      "consent")

  public override fun b(reader: r_2): RegisteredCard {
    var id: Long? = null
    var number: String? = null
    var consent: String? = null
    reader.b()
    while (reader.C()) {
      when (reader.u0(options)) {
        0 -> id = longAdapter.b(reader) ?: throw c_2.l("id", "id",
            reader)
        1 -> number = stringAdapter.b(reader) ?: throw c_2.l("number", "number",
            reader)
        2 -> consent = nullableStringAdapter.b(reader)
        -1 -> {
          reader.z0()
          reader.B0()
        }
      }
    }
    reader.e()
    // A key that never appeared leaves id or number null, which throws here, while consent may
    // stay null.
    return RegisteredCard(
      id = id ?: throw c_2.f("id", "id", reader),
      number = number ?: throw c_2.f("number", "number", reader),
      consent = consent
    )
  }

  public override fun f(writer: v_2, value: RegisteredCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.E("id")
    longAdapter.f(writer, value.id)
    writer.E("number")
    stringAdapter.f(writer, value.number)
    writer.E("consent")
    nullableStringAdapter.f(writer, value.consent)
    writer.f()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RegisteredCard").append(')') }
}
