/*
 * Converts RegisterCardResponse to and from JSON. Its single key urlParams holds an ApiPaymentInfo
 * object, which is handled by the adapter fetched at construction. The field is required when
 * reading: a null value throws inside the loop, and a missing key throws after it.
 */
package sk.o2.registeredcard.remote

import kc.o_2
import kc.r_2
import kc.v_2
import kc.z_2
import mc.c_2
import sk.o2.payment.model.ApiPaymentInfo
import wc.t_2

internal class RegisterCardResponseJsonAdapter(
  moshi: z_2,
) : o_2<RegisterCardResponse>() {
  private val options: r_2.a_2 = r_2.a_2.a("urlParams")

  private val paymentInfoAdapter: o_2<ApiPaymentInfo> = moshi.d(ApiPaymentInfo::class.java,
      t_2.a, "urlParams")

  public override fun b(reader: r_2): RegisterCardResponse {
    var urlParams: ApiPaymentInfo? = null
    reader.b()
    while (reader.C()) {
      when (reader.u0(options)) {
        0 -> urlParams = paymentInfoAdapter.b(reader) ?: throw c_2.l("urlParams",
            "urlParams", reader)
        -1 -> {
          reader.z0()
          reader.B0()
        }
      }
    }
    reader.e()
    return RegisterCardResponse(
      urlParams = urlParams ?: throw c_2.f("urlParams", "urlParams", reader)
    )
  }

  public override fun f(writer: v_2, value: RegisterCardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.E("urlParams")
    paymentInfoAdapter.f(writer, value.urlParams)
    writer.f()
  }

  /**
   * GeneratedJsonAdapter(RegisterCardResponse) has 21 + 20 + 1 = 42 characters, under the initial
   * capacity of 46.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RegisterCardResponse").append(')') }
}
