/*
 * Converts RegisteredCardsResponse to and from JSON by handing its one field to an
 * ApiRegisteredCards adapter fetched at construction. The outer key is the plural registeredCards,
 * while ApiRegisteredCardsJsonAdapter uses the singular registeredCard. The field is optional, so
 * an absent key leaves it null instead of throwing.
 */
package sk.o2.registeredcard.remote

import kc.o_2
import kc.r_2
import kc.v_2
import kc.z_2
import wc.t_2

public class RegisteredCardsResponseJsonAdapter(
  moshi: z_2,
) : o_2<RegisteredCardsResponse>() {
  private val options: r_2.a_2 = r_2.a_2.a("registeredCards")

  private val registeredCardsAdapter: o_2<ApiRegisteredCards> =
      moshi.d(ApiRegisteredCards::class.java, t_2.a, "registeredCards")

  public override fun b(reader: r_2): RegisteredCardsResponse {
    var registeredCards: ApiRegisteredCards? = null
    reader.b()
    while (reader.C()) {
      when (reader.u0(options)) {
        0 -> registeredCards = registeredCardsAdapter.b(reader)
        -1 -> {
          reader.z0()
          reader.B0()
        }
      }
    }
    reader.e()
    return RegisteredCardsResponse(
      registeredCards = registeredCards
    )
  }

  public override fun f(writer: v_2, value: RegisteredCardsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.E("registeredCards")
    registeredCardsAdapter.f(writer, value.registeredCards)
    writer.f()
  }

  /**
   * GeneratedJsonAdapter(RegisteredCardsResponse) is 21 + 23 + 1 = 45 characters, within the
   * initial capacity of 49.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RegisteredCardsResponse").append(')') }
}
