package sk.o2.promocodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlowImpl

public interface PromoCodeApplier {
   public fun events(): SharedFlowImpl<*>

   public fun applyPromoCode(promoCode: String, source: String)

   public fun state(): Flow<*>

   public sealed class Event {
      // Success carries no data, so one shared instance serves every success.
      public data object Success : PromoCodeApplier.Event() {
         public override fun toString(): String {
            return "Success"
         }
      }

      // Error holds an Exception, not any Throwable.
      public data class Error(public val t: Exception) : PromoCodeApplier.Event()
   }
}
