/*
 * Packs many unrelated one-argument callbacks into one class: the selector fixed at construction
 * picks a branch, which casts the argument to the type that branch expects and either returns a
 * value read from it or performs a side effect and returns Unit. The branches form three main
 * groups: cursor readers, callbacks that receive a function and call it with a fixed name, and
 * writers of analytics parameters. An argument of the wrong type for the chosen selector throws
 * ClassCastException at the cast.
 */
package sk.o2.businessmessages.db

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.text.TextLayoutResult
import app.cash.sqldelight.db.SqlCursor
import sk.o2.analytics.Analytics
import sk.o2.compose.composables.urlRegex

/** Shared single-argument callbacks; [selector] picks which one runs. */
internal class EventTrackingHandler(
  private val selector: Int,
) : Function1<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (selector) {
      // Reads column 0 as a Long; the !! throws if that column is NULL.
      0 -> {
        val cursor = o as SqlCursor
        return cursor.getLong(0)!!
      }
      1 -> {
        // Selectors 1, 3, 4, 12 to 14 and 20 to 28 each call the given function once with a fixed
        // name, and several of them share the same name.
        val emit = o as (String) -> Any?
        emit("businessMessage")
        return Unit
      }
      2 -> {
        // Tags the event with content_group set to notification.
        val params = o as Analytics.Params
        params.put("content_group", "notification")
        return Unit
      }
      3 -> {
        val emit = o as (String) -> Any?
        emit("blockedCall")
        return Unit
      }
      4 -> {
        val emit = o as (String) -> Any?
        emit("blockedCall")
        return Unit
      }
      5 -> {
        // Selectors 5 to 11 each set the result parameter: 5, 8 and 10 to deactivated, 6, 7 and 9
        // to activated, and 11 to declined.
        val params = o as Analytics.Params
        params.put("result", "deactivated")
        return Unit
      }
      6 -> {
        val params = o as Analytics.Params
        params.put("result", "activated")
        return Unit
      }
      7 -> {
        val params = o as Analytics.Params
        params.put("result", "activated")
        return Unit
      }
      8 -> {
        val params = o as Analytics.Params
        params.put("result", "deactivated")
        return Unit
      }
      9 -> {
        val params = o as Analytics.Params
        params.put("result", "activated")
        return Unit
      }
      10 -> {
        val params = o as Analytics.Params
        params.put("result", "deactivated")
        return Unit
      }
      11 -> {
        val params = o as Analytics.Params
        params.put("result", "declined")
        return Unit
      }
      12 -> {
        val emit = o as (String) -> Any?
        emit("complexSyncTimestamp")
        return Unit
      }
      13 -> {
        val emit = o as (String) -> Any?
        emit("complexSyncTimestamp")
        return Unit
      }
      14 -> {
        val emit = o as (String) -> Any?
        emit("complexSyncTimestamp")
        return Unit
      }
      15 -> {
        // Builds a ContentTransform from an enter and an exit transition; the scope argument is
        // only cast, never read.
        o as AnimatedContentTransitionScope<*>
        val enter: EnterTransition = EnterExitTransitionKt.d(null, 3)
        val exit: ExitTransition = EnterExitTransitionKt.e(null, 3)
        AnimatedContentKt.b
        return ContentTransform(enter, exit)
      }
      // Returns true for any non-null argument, false for null.
      16 -> return o != null
      17 -> {
        o as TextLayoutResult
        urlRegex
        return Unit
      }
      18 -> {
        // Returns the whole matched text, not any capture group.
        val result = o as MatchResult
        urlRegex
        return result.value
      }
      19 -> {
        // Like selector 0 but reads column 0 as a non-null String.
        val cursor = o as SqlCursor
        return cursor.getString(0)!!
      }
      20 -> {
        val emit = o as (String) -> Any?
        emit("config")
        return Unit
      }
      21 -> {
        val emit = o as (String) -> Any?
        emit("config")
        return Unit
      }
      22 -> {
        val emit = o as (String) -> Any?
        emit("configSyncTimestamp")
        return Unit
      }
      23 -> {
        val emit = o as (String) -> Any?
        emit("configSyncTimestamp")
        return Unit
      }
      24 -> {
        val emit = o as (String) -> Any?
        emit("consent")
        return Unit
      }
      25 -> {
        val emit = o as (String) -> Any?
        emit("consent")
        return Unit
      }
      26 -> {
        val emit = o as (String) -> Any?
        emit("country")
        return Unit
      }
      27 -> {
        val emit = o as (String) -> Any?
        emit("country")
        return Unit
      }
      28 -> {
        val emit = o as (String) -> Any?
        emit("customer")
        return Unit
      }
      else -> {
        // Any selector outside 0 to 28, including negative ones, lands here and calls the function
        // with customer, the same as selector 28.
        val emit = o as (String) -> Any?
        emit("customer")
        return Unit
      }
    }
  }
}
