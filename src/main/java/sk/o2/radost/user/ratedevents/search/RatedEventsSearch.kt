/*
 * Holds the state behind the rated events screen and derives its list of items. setup seeds the
 * calendar range and builds eventsSignal, which reloads events from the repository when the
 * selection changes and rebuilds items with RatedEventItemsBuilder whenever contacts, filters or
 * query change. setup must run before eventsSignal is read. clear cancels the loading scope and
 * resets filters and query.
 */
package sk.o2.radost.user.ratedevents.search

import dev.zacsweers.metro.Inject
import java.text.Normalizer
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import sk.o2.base.Signal
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalFlow
import sk.o2.config.ConfigDao
import sk.o2.contacts.ContactsManager
import sk.o2.contacts.contactNames
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.ratedevents.CalendarRange
import sk.o2.radost.user.ratedevents.EventItem
import sk.o2.radost.user.ratedevents.data.RatedEventsLogRangeKey
import sk.o2.radost.user.ratedevents.data.RatedEventsRepository
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.PAID

/**
 * The rated events screen's search: the calendar range (loaded from the backend per selection),
 * the selected filters and the query, and the events they give as list items.
 */
@Inject
class RatedEventsSearch(
    private val repository: RatedEventsRepository,
    private val contactsManager: ContactsManager,
    private val configDao: ConfigDao,
    private val clock: Clock,
    private val dispatcherProvider: DispatcherProviderImpl,
) {

    /**
     * PAID combines with the type filters instead of standing for a type of event;
     * RatedEventItemsBuilder applies it as a price check.
     */
    enum class Filter { CALLS, MESSAGES, DATA, PREMIUM_SERVICES, TARIFF_PAYMENT, PAID }

    /** The calendar range; null until [setup]. */
    val state = MutableStateFlow<CalendarRange?>(null)
    /**
     * A read-only view of the same flow.
     */
    val calendarRange: StateFlow<CalendarRange?> get() = state
    val selectedFilters = MutableStateFlow<Set<Filter>>(emptySet())
    val query = MutableStateFlow("")

    /**
     * Owns the shared loading of events; setup creates it and clear cancels it.
     */
    private var scope: CoroutineScope? = null

    /**
     * Assigned in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var eventsSignal: Flow<Signal<List<EventItem>>>
        private set

    /** The whole log range (the configured period up to now) is both the total and the selection. */
    fun setup() {
        val end = clock.now().toEpochMilliseconds()
        // The configured length is subtracted directly from epoch milliseconds, so it is read as
        // milliseconds.
        val start = end - configDao.get(RatedEventsLogRangeKey)
        state.value = CalendarRange(CalendarRange.Selection(start, end), CalendarRange.Total(start, end))
        val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.default).also { this.scope = it }
        // Only a changed selection starts a reload, and a new load cancels the one before it.
        // Sharing starts with the first collector and replays the last signal to later ones until
        // the scope is cancelled.
        val events = state.filterNotNull()
            .map { it.selection }
            .distinctUntilChanged()
            .flatMapLatest { selection -> signalFlow { repository.ratedEvents(selection.start, selection.end) } }
            .shareIn(scope, SharingStarted.Lazily, replay = 1)
        // A change in contacts, filters or query rebuilds the items from the cached signal without
        // a new request; the query is normalized here because findHighlight expects a normalized
        // query.
        eventsSignal = combine(events, contactsManager.contactNames, selectedFilters, query) { signal, contacts, filters, query ->
            when (signal) {
                is Success -> Success(RatedEventItemsBuilder(contacts, filters, query.normalizeForSearch())(signal.value))
                is Fail -> signal
                Loading -> Loading
                Uninitialized -> Uninitialized
            }
        }
    }

    /** Toggles [filter]; all type filters together mean no filter, and with PAID just PAID. */
    fun toggle(filter: Filter) {
        // Example: with CALLS, MESSAGES, DATA and PREMIUM_SERVICES selected, toggling
        // TARIFF_PAYMENT gives an empty set, and with PAID also selected it gives just PAID.
        selectedFilters.update { set ->
            when (val result = if (filter in set) set - filter else set + filter) {
                allFiltersWithPaid -> setOf(PAID)
                allFilters -> emptySet()
                else -> result
            }
        }
    }

    fun clear() {
        // The calendar state and eventsSignal are left as they are; the next setup overwrites
        // both.
        scope?.cancel()
        scope = null
        selectedFilters.value = emptySet()
        query.value = ""
    }
}

/**
 * The five type filters.
 */
private val allFilters = Filter.entries.toSet() - PAID
private val allFiltersWithPaid = allFilters + PAID
/**
 * Compiled once, on first use.
 */
private val diacriticsRegex by lazy { "\\p{InCombiningDiacriticalMarks}+".toRegex() }

/**
 * Example: "Ján" becomes "jan", because NFD splits the accented letter into a base letter and a
 * combining mark, and the regex removes the mark.
 */
fun String.normalizeForSearch(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace(diacriticsRegex, "")
            .lowercase()
}
