/*
 * Packs many small callbacks into one (Any?) -> Any? type and picks the behaviour by kind on every
 * call. Each branch casts its argument to the type it expects, so passing another type throws
 * ClassCastException.
 */
package sk.o2.servicedetails.db

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.d
import androidx.compose.animation.e
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.i
import androidx.compose.ui.semantics.p
import androidx.compose.ui.semantics.q
import sk.o2.logger.LOG
import sk.o2.permissions.Permission
import sk.o2.services.Service
import sk.o2.user.UserRole

/**
 * Shared callback whose behaviour is chosen by [kind]: table-name emitters, service selectors,
 * semantics setters, an animated content transition, permission checks and error handlers.
 */
public class ServiceQueryEmitter(
  val kind: Int, ) : (Any?) -> Any? {
  override fun invoke(it: Any?) = when(kind) {
    // Table-name branches call the given emit function with a single name, as the notifyQueries
    // lambdas in ServiceDetailsQueries do. Kind 0 names serviceOptions.
    0 -> (it as (String) -> Unit)("serviceOptions")
    1 -> (it as Service).id
    // The price falls back from recurringChargePriceWithVAT to priceWithVAT as a Double, then to
    // 0.0. For example, a service with only priceWithVAT set yields that price.
    2 -> (it as Service).let { it.recurringChargePriceWithVAT ?: it.priceWithVAT?.toDouble() ?: 0.0 }
    3 -> (it as Service).resetPrice
    4, 5, 6, 7, 8 -> (it as (String) -> Unit)("service")
    9, 10 -> (it as (String) -> Unit)("servicesAssetUpdateTimestamp")
    11 -> {
      (it as SemanticsPropertyReceiver).p()
      Unit
    }
    12 -> {
      (it as SemanticsPropertyReceiver).q(-1.0f)
      Unit
    }
    13 -> with(it as AnimatedContentTransitionScope<*>) {
      val transition: EnterTransition = d(null, 3)
      val transition1: ExitTransition = e(null, 3)
      ContentTransform(transition, transition1) using null
    }
    14 -> {
      (it as SemanticsPropertyReceiver).i(0)
      Unit
    }
    15 -> {
      // The role set is ignored, and kind 15 grants access whatever roles it holds.
      it as Set<*>
      Permission.GRANTED
    }
    16 -> (it as Set<*>).let {
      // CUSTOMER or RELAXED_SUBSCRIBER grants access. Otherwise STRICT_SUBSCRIBER needs elevation,
      // and a set with none of these three, such as an empty set, is denied.
      if (!it.contains(UserRole.CUSTOMER) && !it.contains(UserRole.RELAXED_SUBSCRIBER)) {
        if (it.contains(UserRole.STRICT_SUBSCRIBER)) Permission.NEEDS_ELEVATION else Permission.DENIED
      } else {
        Permission.GRANTED
      }
    }
    17 -> {
      // Kinds 17 and 19 accept any Throwable and return true.
      it as Throwable
      true
    }
    18 -> {
      LOG.error(it as Throwable)
      Unit
    }
    19 -> {
      it as Throwable
      true
    }
    20, 21, 22 -> (it as (String) -> Unit)("texts")
    23, 24, 25, 26, 27 -> (it as (String) -> Unit)("textsSyncTimestamp")
    else -> (it as (String) -> Unit)("url")
  }
}
