/*
 * Packs many unrelated one-argument lambdas into one class. kind picks the branch, target holds
 * the captured value, and p1 is the call's argument. Each branch casts target and p1 to the types
 * it expects, so a mismatched kind, target or argument fails with ClassCastException. Each branch
 * returns either Unit or a new value, such as a copied state, a decoded cursor column or a toggled
 * filter set. Kinds 0 to 16 each have a branch, and any other kind runs the drag-and-drop
 * permission request.
 */
package sk.o2.radost.user.quasavel.list

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.media3.common.Player
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import sk.o2.analytics.Analytics
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.user.discount.db.DiscountQueries
import sk.o2.radost.user.esim.change.transfer.EsimStartChangeViewModel
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsageQueries
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.radost.user.ratedevents.CalendarRange
import sk.o2.radost.user.ratedevents.Items
import sk.o2.radost.user.ratedevents.RatedEventsViewModel
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch
import sk.o2.radost.user.ratedevents.search.dataAndPaidFilters
import sk.o2.radost.user.ratedevents.search.dataOnlyFilters
import sk.o2.radost.user.roaming.zone1.RoamingZone1ViewModel
import sk.o2.radost.user.roaming.zone2.Item
import sk.o2.radost.user.roaming.zone2.RoamingZone2ViewModel
import sk.o2.radost.user.roaming.zone3.RoamingZone3ViewModel
import sk.o2.serialization.decodeJson
import sk.o2.stories.ui.StoriesViewModelState
import sk.o2.subscriber.SubscriberId
import sk.o2.text.TextsDao
import sk.o2.url.UrlProductsMigration

/**
 * Shared function object; [kind] selects which behaviour runs on [target].
 */
class SwitchFunction1(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val controller = target as QuasaVelInfoDetailDialogController
                val url = p1 as String?
                if (url != null) {
                    ControllerIntentHelper(controller).openCustomTab(url, darkTint = true)
                }
                Unit
            }

            1 -> {
                val queries = target as DiscountQueries
                val cursor = p1 as SqlCursor
                // Kinds 1 and 4 differ only in which queries object supplies the
                // subscriberIdAdapter, and both read cursor column 0.
                com.google.android.exoplayer2.b_2.m(cursor, 0, queries.discountAdapter.subscriberIdAdapter) as SubscriberId
            }

            2 -> {
                val model = target as EsimStartChangeViewModel
                val state = p1 as EsimStartChangeViewModel.State
                // The copy argument is positional, so it sets State's first constructor property.
                // Reordering State's properties would change which field this branch replaces.
                // Kind 5 relies on the same thing.
                state.copy(model.initialValue)
            }

            3 -> {
                val queries = target as AccumulatedOverUsageQueries
                val cursor = p1 as SqlCursor
                val adapter = queries.accumulatedOverUsageAdapter.overUsagesAdapter
                // A null in column 0 throws here instead of reaching the adapter.
                val string = cursor.getString(0)!!
                adapter.decode(string) as List<*>
            }

            4 -> {
                val queries = target as DebtQueries
                val cursor = p1 as SqlCursor
                com.google.android.exoplayer2.b_2.m(cursor, 0, queries.debtAdapter.subscriberIdAdapter) as SubscriberId
            }

            5 -> {
                val range = target as CalendarRange
                val state = p1 as RatedEventsViewModel.State
                state.copy(range)
            }

            6 -> {
                val items = target as Items
                val state = p1 as RatedEventsViewModel.State
                state.copy(items = items)
            }

            7 -> {
                // Toggles the filter; some combinations collapse to a simpler selection.
                val filter = target as RatedEventsSearch.Filter
                val set = p1 as Set<RatedEventsSearch.Filter>
                // Toggling works like this: with set {A} and filter A the result is empty, and
                // with set {} and filter A the result is {A}.
                var result = if (set.contains(filter)) set - filter else set + filter
                // Set equality ignores order but needs an exact match. A superset of
                // dataAndPaidFilters stays as it is, and only the exact set collapses to PAID
                // alone.
                if (result == dataAndPaidFilters) {
                    result = setOf(RatedEventsSearch.Filter.PAID)
                } else if (result == dataOnlyFilters) {
                    result = emptySet()
                }
                result
            }

            8 -> {
                val viewModel = target as RoamingZone1ViewModel
                val params = p1 as Analytics.Params
                // The country name is read from the view model's current state when the params are
                // built, not when this object is created. Kinds 10 and 12 do the same for the
                // other two zones.
                params.put("country", viewModel.state.value.countryName)
                Unit
            }

            9 -> {
                val item = target as Item
                val state = p1 as RoamingZone2ViewModel.State
                // Only selectedItemId changes, and every other field of the state is copied
                // unchanged.
                state.copy(selectedItemId = item.id)
            }

            10 -> {
                val viewModel = target as RoamingZone2ViewModel
                val params = p1 as Analytics.Params
                params.put("country", viewModel.state.value.countryName)
                Unit
            }

            // The argument is ignored, and the state captured at creation is returned as it is.
            // Kind 13 works the same way.
            11 -> target as RoamingZone2ViewModel.State

            12 -> {
                val viewModel = target as RoamingZone3ViewModel
                val params = p1 as Analytics.Params
                params.put("country", viewModel.state.value.countryName)
                Unit
            }

            13 -> target as StoriesViewModelState

            14 -> {
                val player = target as Player
                val scope = p1 as DisposableEffectScope
                // release runs when the effect leaves composition or its keys change. The returned
                // DisposableEffectResult is what the effect must hand back.
                scope.onDispose { player.release() }
            }

            15 -> {
                // Runs inside a transaction: clears the texts and their sync timestamp.
                val dao = target as TextsDao
                dao.textsQueries.deleteAll()
                dao.textsSyncTimestampQueries.deleteAll()
                Unit
            }

            16 -> {
                // Moves the stored url map from shared preferences into the database.
                val migration = target as UrlProductsMigration
                val driver = p1 as SqlDriver
                // The "products" preferences name and the "urls" key must match the place where
                // the map was written, or nothing is migrated.
                val preferences = migration.preferencesFactory.create("products")
                val string = preferences.sharedPreferences.getString("urls", null)
                if (string != null) {
                    val map = migration.json.decodeJson(
                        MapSerializer(String.serializer(), String.serializer()),
                        string,
                        true
                    ) as Map<String, String>?
                    if (map != null) {
                        for ((key, value) in map) {
                            // The parameter count of 2 matches the two bound indices, 0 and 1. A
                            // null identifier tells SQLDelight not to cache the statement, so one
                            // statement runs per map entry.
                            driver.execute(null, "INSERT INTO url(key, value) VALUES (?, ?);", 2) {
                                bindString(0, key)
                                bindString(1, value)
                            }
                        }
                    }
                    // The key is removed whenever it existed, even if the decoded map was null.
                    // This keeps the migration from running again on the same value.
                    preferences.remove("urls")
                }
                Unit
            }

            else -> {
                (target as ReceiveContentNode).dragAndDropRequestPermission(p1 as DragAndDropEvent)
                // Unit is returned whatever the permission request does.
                Unit
            }
        }
    }
}
