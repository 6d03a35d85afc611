package sk.o2.promocodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Applies a verified promo code in the background (PromoCodeApplierImpl); the outcome arrives
 * through [events].
 */
public interface PromoCodeApplier {
   public val events: SharedFlow<Event>

   public fun apply(promoCode: String, source: String?)

   /** True while an apply request runs. */
   public fun isLoading(): Flow<Boolean>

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
