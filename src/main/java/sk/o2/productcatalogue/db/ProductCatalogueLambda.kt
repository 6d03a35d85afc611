/*
 * Packs many unrelated single-argument lambdas into one class, where kind picks the body run by
 * invoke. Kinds 0 to 10 serve database code: they pass a table name to a callback, map a PromoCode
 * to its id, or read column 0 of a cursor as a Long. Kind 11 logs a Throwable. The rest work on
 * Compose semantics receivers, animated content transitions, view creation and copies of
 * view-model State. Kinds that don't return a value fall through to the final Unit.
 */
package sk.o2.productcatalogue.db

import android.content.Context
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1
import sk.o2.logger.LOG
import sk.o2.promocodes.PromoCode
import sk.o2.radost.awaitmsisdn.AwaitMsisdnViewModel
import sk.o2.radost.base.composables.DialogContentPadding
import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressBar
import sk.o2.radost.cardverification.AssistedOnboardingCardVerificationViewModel
import sk.o2.text.Texts

// Several small lambdas share this class; kind selects which one runs.
public class ProductCatalogueLambda(
   @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
   @Suppress("UNCHECKED_CAST")
   public override fun invoke(arg: Any?): Any? {
      // Any kind outside 0 to 28 reaches else, so an argument that is not
      // AssistedOnboardingCardVerificationViewModel.State throws ClassCastException there.
      when (kind) {
         0, 1, 2, 3 -> {
            // The callback's return value is dropped, so invoke returns Unit for these kinds.
            val emit = arg as Function1<String, Any?>
            emit.invoke("productCatalogueSyncTimestamp")
         }
         4 -> return (arg as PromoCode).id
         5, 6, 7 -> {
            val emit = arg as Function1<String, Any?>
            emit.invoke("promoCode")
         }
         // A null in column 0 makes !! throw NullPointerException instead of returning null.
         8 -> return (arg as SqlCursor).getLong(0)!!
         9, 10 -> {
            val emit = arg as Function1<String, Any?>
            emit.invoke("promoCodeSyncTimestamp")
         }
         11 -> LOG.error(arg as Throwable)
         12 -> SemanticsPropertiesKt.e(arg as SemanticsPropertyReceiver)
         // Kinds 13 and 14 differ only in the Boolean passed as the first copy argument, false
         // here and true below.
         13 -> return (arg as AwaitMsisdnViewModel.State).copy(false)
         14 -> return (arg as AwaitMsisdnViewModel.State).copy(true)
         15 -> {
            // Builds a ContentTransform from the enter and exit transitions and returns whatever
            // scope.b makes of it with a null second argument.
            val scope = arg as AnimatedContentTransitionScope<*>
            val enter: EnterTransition = EnterExitTransitionKt.d(null, 3)
            val exit: ExitTransition = EnterExitTransitionKt.e(null, 3)
            AnimatedContentKt.b
            return scope.b(ContentTransform(enter, exit), null)
         }
         16 -> arg as SemanticsPropertyReceiver
         // Returns a new CurvedCenterProgressBar built on the given Context.
         17 -> return CurvedCenterProgressBar(arg as Context)
         18, 19 -> {
            val receiver = arg as SemanticsPropertyReceiver
            DialogContentPadding
            SemanticsPropertiesKt.e(receiver)
         }
         20 -> SemanticsPropertiesKt.e(arg as SemanticsPropertyReceiver)
         21 -> arg as TextLayoutResult
         22 -> {
            val receiver = arg as SemanticsPropertyReceiver
            // Looks up the text by its resource id through Texts and hands it with the receiver to
            // h, then calls a on the same receiver.
            SemanticsPropertiesKt.h(receiver, Texts.getString(2131887096))
            SemanticsPropertiesKt.a(receiver)
         }
         23, 24 -> SemanticsPropertiesKt.e(arg as SemanticsPropertyReceiver)
         25, 26 -> arg as SemanticsPropertyReceiver
         27 -> {
            arg as AnimatedContentTransitionScope<*>
            val enter: EnterTransition = EnterExitTransitionKt.d(null, 3)
            val exit: ExitTransition = EnterExitTransitionKt.e(null, 3)
            AnimatedContentKt.b
            // Unlike kind 15, returns the ContentTransform itself without passing it to the scope.
            return ContentTransform(enter, exit)
         }
         // Kind 28 copies State with true, and every other unmatched kind copies it with false.
         28 -> return (arg as AssistedOnboardingCardVerificationViewModel.State).copy(true)
         else -> return (arg as AssistedOnboardingCardVerificationViewModel.State).copy(false)
      }
      // Reached only by branches that don't return, such as the emitters, logging and semantics
      // kinds.
      return Unit
   }
}
