/*
 * Drives the rated-events screen by mirroring the search object's flows into one immutable State.
 * Setup starts four coroutines, one each for the calendar range, filter chips, query and list
 * items. The items coroutine combines the search's events with the contacts permission prompt
 * state and maps them on the default dispatcher. UI actions write back into the search's mutable
 * flows or call the controller, and the collectors then reduce the new values into State.
 */
package sk.o2.radost.user.ratedevents

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch
import sk.o2.subscriber.InlineContactsPermissionPromptHelper

class RatedEventsViewModel(
    state: RatedEventsViewModel.State,
    dispatcherProvider: DispatcherProviderImpl,
    val search: RatedEventsSearch,
    val permissionPromptHelper: InlineContactsPermissionPromptHelper,
    val controller: RatedEventsController,
    val analytics: Analytics,
) : BaseViewModel<RatedEventsViewModel.State>(state, dispatcherProvider) {

    override fun setup() {
        search.setup()
        scope.launch {
            search.calendarRange.collect { calendarRange ->
                reduce { it.copy(calendarRange = calendarRange) }
            }
        }
        scope.launch {
            search.selectedFilters
                .map { selectedFilters ->
                    // "no filters" chip first, then one chip per filter
                    buildList {
                        // The no-filters chip is selected exactly when the set is empty, so
                        // selecting any one filter deselects it and clearing the set reselects it.
                        add(CategoryChip(CategoryChip.Category.NoFilters, isSelected = selectedFilters.isEmpty()))
                        addAll(RatedEventsSearch.Filter.entries.map { category ->
                            CategoryChip(category = CategoryChip.Category.Filtered(category), isSelected = selectedFilters.contains(category))
                        })
                    }
                }
                .collect { chips ->
                    reduce { it.copy(categoryChips = chips) }
                }
        }
        scope.launch {
            search.query.collect { query ->
                reduce { it.copy(query = query) }
            }
        }
        scope.launch {
            // The prompt state is obtained inside the coroutine before combining, so any
            // suspension here delays the items until it returns.
            val promptButtonState = permissionPromptHelper.showPrompt()
            // Combine emits only after both inputs have produced a value, then rebuilds the items
            // through the ItemsMapper constructor on every later emission from either one.
            combine(
                search.eventsSignal,
                promptButtonState,
                transform = ::ItemsMapper
            ).flowOn(dispatcherProvider.default).collect { uiItems ->
                reduce { it.copy(items = uiItems) }
            }
        }
    }

    fun close() {
        controller.router.popController(controller)
    }

    /** Opens the date range picker over the current calendar range; the pick returns to the controller. */
    fun openCalendar() {
        // The range stays null until the calendar-range collector has reduced a value, and until
        // then the picker is not opened.
        val range = state.value.calendarRange ?: return
        controller.openDateRangePicker(range)
    }

    fun clearFilters() {
        search.selectedFilters.value = emptySet()
    }

    fun selectCategory(chip: CategoryChip) {
        when (val category = chip.category) {
            // Tapping the no-filters chip clears the whole set instead of toggling a single
            // filter.
            CategoryChip.Category.NoFilters -> clearFilters()
            is CategoryChip.Category.Filtered -> search.toggle(category.filter)
        }
    }

    fun updateQuery(query: String) {
        search.query.value = query
    }

    fun requestContactPermission() {
        scope.launch {
            permissionPromptHelper.hidePromptAndRequestPermission()
        }
    }

    override fun clear() {
        // The base class is cleared first, and the search is cleared after it.
        super.clear()
        search.clear()
    }

    data class State(
        val calendarRange: CalendarRange?,
        val categoryChips: List<CategoryChip>,
        val query: String,
        val items: Items
    ) {
        /** A filter or a query narrows the list. */
        val isFiltered: Boolean get() = query.isNotEmpty() || categoryChips.any { it.isSelected && it.category is CategoryChip.Category.Filtered }
    }

}
