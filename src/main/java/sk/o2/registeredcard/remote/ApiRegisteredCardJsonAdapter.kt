/*
 * Converts ApiRegisteredCard to and from JSON, where the card number arrives under the key
 * maskedCardNumber. Reading fills nullable locals in any key order and builds the object
 * afterward. Writing emits id, maskedCardNumber and consent in that order, and a null value is
 * refused with a NullPointerException.
 */
package sk.o2.registeredcard.remote

import kc.o_2
import kc.r_2
import kc.v_2
import kc.z_2
import mc.c_2
import wc.t_2

public class ApiRegisteredCardJsonAdapter(
  moshi: z_2,
) : o_2<ApiRegisteredCard>() {
  private val options: r_2.a_2 = r_2.a_2.a("id", "maskedCardNumber", "consent")

  private val longAdapter: o_2<Long> = moshi.d(Long::class.java, t_2.a, "id")

  private val stringAdapter: o_2<String> = moshi.d(String::class.java, t_2.a, "maskedCardNumber")

  private val nullableStringAdapter: o_2<String?> = moshi.d(String::class.java, t_2.a,
      "consent")

  public override fun b(reader: r_2): ApiRegisteredCard {
    var id: Long? = null
    var maskedCardNumber: String? = null
    var consent: String? = null
    reader.b()
    while (reader.C()) {
      when (reader.u0(options)) {
        0 -> id = longAdapter.b(reader) ?: throw c_2.l("id", "id",
            reader)
        // A present but null maskedCardNumber throws at once through c_2.l, unlike consent, which
        // accepts null.
        1 -> maskedCardNumber = stringAdapter.b(reader) ?: throw c_2.l("maskedCardNumber",
            "maskedCardNumber", reader)
        2 -> consent = nullableStringAdapter.b(reader)
        -1 -> {
          reader.z0()
          reader.B0()
        }
      }
    }
    reader.e()
    // A missing id or maskedCardNumber throws through c_2.f, while a missing consent stays null.
    return ApiRegisteredCard(
      id = id ?: throw c_2.f("id", "id", reader),
      maskedCardNumber = maskedCardNumber ?: throw c_2.f("maskedCardNumber", "maskedCardNumber",
          reader),
      consent = consent
    )
  }

  public override fun f(writer: v_2, value: ApiRegisteredCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.E("id")
    longAdapter.f(writer, value.id)
    writer.E("maskedCardNumber")
    stringAdapter.f(writer, value.maskedCardNumber)
    writer.E("consent")
    nullableStringAdapter.f(writer, value.consent)
    writer.f()
  }

  /**
   * The output GeneratedJsonAdapter(ApiRegisteredCard) is 21 + 17 + 1 = 39 characters, within the
   * initial capacity of 44.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiRegisteredCard").append(')') }
}
