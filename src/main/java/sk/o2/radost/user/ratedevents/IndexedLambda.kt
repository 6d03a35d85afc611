/*
 * Packs many unrelated one-argument callbacks into one class: the constructor index picks a branch
 * in invoke, which casts the argument to the type that branch expects. Each branch then either
 * returns a value derived from the argument or calls the argument with a fixed string key. The
 * branches cover semantics setup, roaming screen state updates, a cursor read and string-taking
 * callbacks. An argument of the wrong type throws ClassCastException at the cast.
 */
package sk.o2.radost.user.ratedevents

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.cash.sqldelight.db.SqlCursor
import sk.o2.compose.stateevents.StateEvent
import sk.o2.radost.user.roaming.data.RoamingCountry
import sk.o2.radost.user.roaming.intro.RoamingIntroViewModel
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.radost.user.roaming.zone2.RoamingZone2ViewModel

/** Single-argument lambda whose behaviour is selected by [index]. */
class IndexedLambda(val index: Int) : (Any?) -> Any? {
    /**
     * The casts to (String) -> Unit check only the Function1 type at runtime, so a callback that
     * expects another parameter type fails only when it uses the string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? =
        when (index) {
            // This branch only checks the argument type, and the result is always Unit.
            0 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            1 -> {
                SemanticsPropertiesKt.e(o as SemanticsPropertyReceiver)
                Unit
            }
            2 -> {
                // Returns a fresh empty set whatever the incoming set holds.
                o as Set<*>
                emptySet<Any?>()
            }
            // Calls the passed callback with a fixed key; indices 3 and 4 share this branch.
            3, 4 -> {
                (o as (String) -> Unit)("roamingZonePrice")
                Unit
            }
            5 -> (o as RoamingServiceOptions.OptionItem).id
            6 -> {
                o as String
                Unit
            }
            // StateEvent.Consumed goes into the first copy parameter, and every other property
            // keeps its value.
            7 -> (o as RoamingIntroViewModel.State).copy(StateEvent.Consumed)
            8 -> (o as RoamingIntroViewModel.State).copy(StateEvent.Triggered)
            9 -> {
                o as RoamingCountry
                RoamingCountry::class.g()
            }
            10, 11 -> {
                val state = o as RoamingZone2ViewModel.State
                // Clears the seventh state property, keeping all others.
                state.copy(
                    state.component1(),
                    state.component2(),
                    state.component3(),
                    state.component4(),
                    state.component5(),
                    state.component6(),
                    null,
                )
            }
            12 -> {
                val state = o as RoamingZone2ViewModel.State
                // Clears the eighth state property, keeping all others.
                state.copy(
                    state.component1(),
                    state.component2(),
                    state.component3(),
                    state.component4(),
                    state.component5(),
                    state.component6(),
                    state.component7(),
                    null,
                )
            }
            in 13..23 -> {
                (o as (String) -> Unit)("subscriber")
                Unit
            }
            // Reads column 0 as a Long; a null in that column makes !! throw NullPointerException.
            24 -> (o as SqlCursor).getLong(0)!!
            25, 26 -> {
                (o as (String) -> Unit)("registeredCard")
                Unit
            }
            27, 28 -> {
                (o as (String) -> Unit)("serviceDetails")
                Unit
            }
            else -> {
                (o as (String) -> Unit)("serviceOptions")
                // This else branch is reached for index 29 and above and for any negative index.
                Unit
            }
        }
}
