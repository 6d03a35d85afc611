/*
 * Converts TariffDetail to and from JSON, mapping the property originalPriceWithVat to the key
 * originalPriceWithVAT in both options and the writer. Reading gathers values in any key order and
 * checks afterward that tariffId was seen. The price may be absent or null.
 */
package sk.o2.registeredcard.remote

import kc.o_2
import kc.r_2
import kc.v_2
import kc.z_2
import mc.c_2
import wc.t_2

internal class TariffDetailJsonAdapter(
  moshi: z_2,
) : o_2<TariffDetail>() {
  private val options: r_2.a_2 = r_2.a_2.a("tariffId",
      "originalPriceWithVAT")

  private val stringAdapter: o_2<String> = moshi.d(String::class.java, t_2.a, "tariffId")

  /**
   * javaObjectType asks for the boxed java.lang.Double rather than the primitive double, which
   * matches the nullable price.
   */
  private val nullableDoubleAdapter: o_2<Double?> = moshi.d(Double::class.javaObjectType, t_2.a,
      "originalPriceWithVat")

  override fun b(reader: r_2): TariffDetail {
    var tariffId: String? = null
    var originalPriceWithVat: Double? = null
    reader.b()
    while (reader.C()) {
      when (reader.u0(options)) {
        0 -> tariffId = stringAdapter.b(reader) ?: throw c_2.l("tariffId", "tariffId",
            reader)
        1 -> originalPriceWithVat = nullableDoubleAdapter.b(reader)
        -1 -> {
          reader.z0()
          reader.B0()
        }
      }
    }
    reader.e()
    return TariffDetail(
      tariffId = tariffId ?: throw c_2.f("tariffId", "tariffId", reader),
      originalPriceWithVat = originalPriceWithVat
    )
  }

  override fun f(writer: v_2, value: TariffDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.E("tariffId")
    stringAdapter.f(writer, value.tariffId)
    writer.E("originalPriceWithVAT")
    nullableDoubleAdapter.f(writer, value.originalPriceWithVat)
    writer.f()
  }

  /**
   * GeneratedJsonAdapter(TariffDetail) is 21 + 12 + 1 = 34 characters, within the initial capacity
   * of 39.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TariffDetail").append(')') }
}
