/*
 * Turns a list into a new value for one of several callers, chosen by index. Indexes 0 and 2 build
 * a new view-model state, 4 to 6 and above copy the receiver's state, 1 sets list semantics and 3
 * fills a lazy list. The receiver must have the type its branch casts to, or the cast throws
 * ClassCastException.
 */
package sk.o2.facereco.livenesscheck

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import sk.o2.radost.settings.promocodes.PromoCodesViewModel
import sk.o2.radost.settings.tariffservices.TariffServicesComposableLambda
import sk.o2.radost.user.ratedevents.RatedEventsViewModel
import sk.o2.radost.user.roaming.search.RoamingSearchViewModel
import sk.o2.radost.user.roaming.zone3.RoamingZone3ViewModel

/**
 * Several small lambdas that each capture one list; [index] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelStateUpdater(val index: Int, val newValue: List<*>) :
    Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        // Element types are not checked here, so a mismatch surfaces only where the elements are
        // later used.
        val items = newValue as List<Nothing>
        return when (index) {
            0 -> {
                // Ignores the receiver and builds the same state checkLiveness starts with: the
                // frames plus Checking.
                LivenessCheckViewModel.State.SegmentsGenerated(
                    items,
                    LivenessCheckViewModel.State.CheckState.Checking,
                )
            }
            // Reports the list as rows in one column, e.g. 5 items give CollectionInfo(5, 1).
            1 -> {
                (receiver as SemanticsPropertyReceiver).collectionInfo = CollectionInfo(items.size, 1)
                Unit
            }
            2 -> {
                PromoCodesViewModel.State(items)
            }
            3 -> {
                val scope = receiver as LazyListScope
                // A fixed-key empty item placed ahead of the rows, so the list always starts with
                // the same key.
                scope.item(key = "KeepScrollAtZeroIfWasAtZero") {}
                scope.itemsIndexed(items, key = TariffServicesComposableLambda(12)) { _, _ -> }
                Unit
            }
            4 -> {
                (receiver as RatedEventsViewModel.State).copy(ratedEvents = items)
            }
            // Index 5 replaces both country lists, while 6 replaces only the filtered one and
            // keeps countries.
            5 -> {
                (receiver as RoamingSearchViewModel.State).copy(countries = items, filteredCountries = items)
            }
            6 -> {
                (receiver as RoamingSearchViewModel.State).copy(filteredCountries = items)
            }
            else -> {
                (receiver as RoamingZone3ViewModel.State).copy(priceItems = items)
            }
        }
    }
}
