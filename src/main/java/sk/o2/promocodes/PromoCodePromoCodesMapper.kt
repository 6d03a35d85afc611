/*
 * Wraps the six-parameter mapper function from PromoCodeDaoKt as a callable function reference.
 * Its invoke builds a PromoCode from a row's id, string, nullable Long, type and nullable Msisdn.
 * The SubscriberId column is accepted but not used. The companion holds a single shared instance.
 */
package sk.o2.promocodes

import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.msisdn.Msisdn
import sk.o2.subscriber.SubscriberId

internal class PromoCodePromoCodesMapper(
   arity: Int,
   owner: Class<*>,
   name: String,
   signature: String,
   flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
   Function6<PromoCodeId, String, Long?, PromoCode.Type, Msisdn?, SubscriberId?, PromoCode> {
   public override operator fun invoke(
      p1: PromoCodeId,
      p2: String,
      p3: Long?,
      p4: PromoCode.Type,
      p5: Msisdn?,
      p6: SubscriberId?
   ): PromoCode {
      // p6 is dropped, so subscriber id has no effect on the PromoCode produced.
      return PromoCode(p1, p2, p3, p4, p5)
   }

   public companion object {
      /**
       * The name and JVM signature give the reference its identity, matching mapper's six
       * parameters and PromoCode result.
       */
      @JvmField
      public val INSTANCE: PromoCodePromoCodesMapper = PromoCodePromoCodesMapper(
         6,
         Class.forName("sk.o2.promocodes.PromoCodeDaoKt"),
         "mapper",
         "mapper(Lsk/o2/promocodes/PromoCodeId;Ljava/lang/String;Ljava/lang/Long;Lsk/o2/promocodes/PromoCode\$Type;Lsk/o2/msisdn/Msisdn;Lsk/o2/subscriber/SubscriberId;)Lsk/o2/promocodes/PromoCode;",
         1
      )
   }
}
