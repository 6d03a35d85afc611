/*
 * Converts ApiRegisteredCards to and from JSON as an object holding one list of ApiRegisteredCard
 * entries, using a list adapter built once from the parameterized list type. Reading and writing
 * both use the singular key registeredCard, even though the property is named registeredCards.
 */
package sk.o2.registeredcard.remote

import kc.c0_2
import kc.o_2
import kc.r_2
import kc.v_2
import kc.z_2
import wc.t_2

public class ApiRegisteredCardsJsonAdapter(
  moshi: z_2,
) : o_2<ApiRegisteredCards>() {
  private val options: r_2.a_2 = r_2.a_2.a("registeredCard")

  private val registeredCardsAdapter: o_2<List<ApiRegisteredCard>> =
      moshi.d(c0_2.e(List::class.java,
      ApiRegisteredCard::class.java), t_2.a, "registeredCards")

  public override fun b(reader: r_2): ApiRegisteredCards {
    var registeredCards: List<ApiRegisteredCard>? = null
    reader.b()
    while (reader.C()) {
      when (reader.u0(options)) {
        // No required-field check follows the loop, so a missing key leaves registeredCards null
        // without an error.
        0 -> registeredCards = registeredCardsAdapter.b(reader)
        -1 -> {
          reader.z0()
          reader.B0()
        }
      }
    }
    reader.e()
    return ApiRegisteredCards(
      registeredCards = registeredCards
    )
  }

  public override fun f(writer: v_2, value: ApiRegisteredCards?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    // This key must match the one in options, so that written JSON reads back into the same field.
    writer.E("registeredCard")
    registeredCardsAdapter.f(writer, value.registeredCards)
    writer.f()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiRegisteredCards").append(')') }
}
