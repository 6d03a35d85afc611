/*
 * Wraps the same six-parameter mapper function from PromoCodeDaoKt as a separate
 * function-reference type with its own shared instance. invoke turns a promo-code row into a
 * PromoCode from its first five values. It ignores the trailing SubscriberId, so two rows that
 * differ only there map to equal arguments.
 */
package sk.o2.promocodes

import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.FunctionReferenceImpl
import sk.o2.msisdn.Msisdn
import sk.o2.subscriber.SubscriberId

internal class PromoCodeSavePromoCodesMapper(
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
      // Same construction as the other mapper, and p6 is unused here too.
      return PromoCode(p1, p2, p3, p4, p5)
   }

   public companion object {
      /**
       * Has the same owner, name and signature as PromoCodePromoCodesMapper.INSTANCE, yet it is a
       * different class and object.
       */
      @JvmField
      public val INSTANCE: PromoCodeSavePromoCodesMapper = PromoCodeSavePromoCodesMapper(
         6,
         Class.forName("sk.o2.promocodes.PromoCodeDaoKt"),
         "mapper",
         "mapper(Lsk/o2/promocodes/PromoCodeId;Ljava/lang/String;Ljava/lang/Long;Lsk/o2/promocodes/PromoCode\$Type;Lsk/o2/msisdn/Msisdn;Lsk/o2/subscriber/SubscriberId;)Lsk/o2/promocodes/PromoCode;",
         1
      )
   }
}
