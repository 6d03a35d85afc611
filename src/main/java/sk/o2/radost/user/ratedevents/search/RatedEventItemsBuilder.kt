/*
 * Turns the raw rated events into list items for one combination of contacts, filters and query.
 * It first filters the events by type and price, then maps each one to a title and a subtitle.
 * When the query is non-empty it also computes highlights in both and drops any event where
 * neither matches. Call and message titles come from buildTitleAndHighlight and the other titles
 * from the event itself. Every item gets a divider, and the query is expected in normalized form
 * because findHighlight normalizes only the searched text.
 */
package sk.o2.radost.user.ratedevents.search

import sk.o2.formatter.DataSizeFormatter
import sk.o2.msisdn.Msisdn
import sk.o2.radost.R
import sk.o2.radost.user.ratedevents.EventItem
import sk.o2.radost.user.ratedevents.Highlight
import sk.o2.radost.user.ratedevents.data.CallEvent
import sk.o2.radost.user.ratedevents.data.DataEvent
import sk.o2.radost.user.ratedevents.data.DataPaymentEvent
import sk.o2.radost.user.ratedevents.data.MessageEvent
import sk.o2.radost.user.ratedevents.data.MessageEvent.Type.MMS
import sk.o2.radost.user.ratedevents.data.MessageEvent.Type.SMS
import sk.o2.radost.user.ratedevents.data.PremiumServiceEvent
import sk.o2.radost.user.ratedevents.data.RatedEvent
import sk.o2.radost.user.ratedevents.data.TariffPaymentEvent
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.CALLS
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.DATA
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.MESSAGES
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.PAID
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.PREMIUM_SERVICES
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter.TARIFF_PAYMENT
import sk.o2.text.Texts

/**
 * Its fields are read-only and invoke changes nothing, so the same instance always maps a given
 * list the same way; contacts maps numbers to display names.
 */
class RatedEventItemsBuilder(
        private val contacts: Map<Msisdn, String>,
        private val filters: Set<Filter>,
        private val query: String
) : (List<RatedEvent>) -> List<EventItem> {

    override fun invoke(allItems: List<RatedEvent>): List<EventItem> {
        // Empty filters keep every event, and PAID alone keeps events of any type priced above
        // zero. Otherwise an event passes when the filter for its type is selected, and if PAID is
        // also selected it must cost more than zero. Example: {CALLS, PAID} keeps a call priced
        // 0.5 but drops a call priced 0.0 and every message.
        val itemsAfterFiltering = allItems
                .filter { item ->
                    when {
                        filters.isNotEmpty() -> {
                            when {
                                PAID in filters && filters.size == 1 -> item.price > 0.0
                                else -> {
                                    // This when has no else branch, so a new RatedEvent subtype
                                    // won't compile until it is mapped here; data usage and data
                                    // payments both count as DATA.
                                    val correspondingFilter = when (item) {
                                        is CallEvent -> CALLS
                                        is MessageEvent -> MESSAGES
                                        is DataEvent -> DATA
                                        is DataPaymentEvent -> DATA
                                        is TariffPaymentEvent -> TARIFF_PAYMENT
                                        is PremiumServiceEvent -> PREMIUM_SERVICES
                                    }
                                    if (PAID !in filters) {
                                        correspondingFilter in filters
                                    } else {
                                        item.price > 0.0 && correspondingFilter in filters
                                    }
                                }
                            }
                        }
                        else -> true
                    }
                }

        // When this is false, buildTitleAndHighlight gets a null query and no highlights are
        // computed, so every event that passed the filters is kept.
        val isAnItemSearchedFor = query.isNotEmpty() // Empty query => no need to do searching at all

        return itemsAfterFiltering
                .mapNotNull { item ->
                    when (item) {
                        is CallEvent -> {
                            // The duration is split into whole units by integer division. Example:
                            // 3,725,000 ms gives 1 h, 2 min and 5 s.
                            val seconds = item.durationMillis / 1000 % 60
                            val minutes = item.durationMillis / (60 * 1000) % 60
                            val hours = item.durationMillis / (60 * 60 * 1000)
                            val detail = joinWithPipes(
                                    list = listOf(
                                            if (hours > 0L) "$hours h $minutes min $seconds s" else if (minutes > 0L) "$minutes min $seconds s" else "$seconds s",
                                            item.direction
                                    )
                            )

                            // The query is passed on only when searching, so an empty query gives
                            // a plain title with no highlight.
                            val (title, titleHighlight) = buildTitleAndHighlight(
                                    number = item.phoneNumber,
                                    contacts = contacts,
                                    query = query.takeIf { isAnItemSearchedFor }
                            )

                            // The subtitle is searched as displayed, with duration and direction,
                            // so a query such as "min" matches every call lasting a minute or
                            // more.
                            val detailHighlight = if (isAnItemSearchedFor) {
                                findHighlight(detail, query)
                            } else {
                                null
                            }

                            // An event stays when either the title or the subtitle matches; a
                            // match on the contact name alone is enough.
                            if (isAnItemSearchedFor && titleHighlight == null && detailHighlight == null) {
                                null // Don't show item that doesn't match the query
                            } else {
                                EventItem(
                                        id = item.id,
                                        price = item.price,
                                        timestamp = item.timestamp,
                                        title = title,
                                        titleHighlight = titleHighlight,
                                        subtitle = detail,
                                        subtitleHighlight = detailHighlight,
                                        hasDivider = true
                                )
                            }
                        }
                        is MessageEvent -> {
                            // Every message counts as one, so the subtitle reads "1 SMS | " or "1
                            // MMS | " followed by the direction; the query "sms" matches because
                            // the text is lowercased before the search.
                            val detail = joinWithPipes(
                                    list = listOf(
                                            "1 ${when (item.type) {
                                                SMS -> "SMS"
                                                MMS -> "MMS"
                                            }}",
                                            item.direction
                                    )
                            )

                            // Same title and search rules as for calls.
                            val (title, titleHighlight) = buildTitleAndHighlight(
                                    number = item.phoneNumber,
                                    contacts = contacts,
                                    query = query.takeIf { isAnItemSearchedFor }
                            )

                            val detailHighlight = if (isAnItemSearchedFor) {
                                findHighlight(detail, query)
                            } else {
                                null
                            }

                            if (isAnItemSearchedFor && titleHighlight == null && detailHighlight == null) {
                                null // Don't show item that doesn't match the query
                            } else {
                                EventItem(
                                        id = item.id,
                                        price = item.price,
                                        timestamp = item.timestamp,
                                        title = title,
                                        titleHighlight = titleHighlight,
                                        subtitle = detail,
                                        subtitleHighlight = detailHighlight,
                                        hasDivider = true
                                )
                            }
                        }
                        is DataEvent -> {
                            // The subtitle joins the formatted size with the direction, and both
                            // parts can be searched.
                            val detail = joinWithPipes(
                                    list = listOf(
                                            DataSizeFormatter.format(item.bytes).toString(),
                                            item.direction
                                    )
                            )

                            // Data events carry their own title, so contacts play no part here.
                            val title = item.title
                            // Both vals are assigned on each branch below, so they are definitely
                            // initialized before the item is built.
                            val titleHighlight: Highlight?
                            val detailHighlight: Highlight?
                            if (isAnItemSearchedFor) {
                                titleHighlight = findHighlight(title, query)
                                detailHighlight = findHighlight(detail, query)
                                val shouldNotShowItem = titleHighlight == null && detailHighlight == null
                                if (shouldNotShowItem) {
                                    // Leaves only this lambda, returning null so that mapNotNull
                                    // drops the event.
                                    return@mapNotNull null // Don't show item that doesn't match the query
                                }
                            } else {
                                titleHighlight = null
                                detailHighlight = null
                            }

                            // Reached only when the search is off or something matched, because
                            // the early return above exits first.
                            EventItem(
                                    id = item.id,
                                    price = item.price,
                                    timestamp = item.timestamp,
                                    title = title,
                                    titleHighlight = titleHighlight,
                                    subtitle = detail,
                                    subtitleHighlight = detailHighlight,
                                    hasDivider = true
                            )
                        }
                        is DataPaymentEvent -> {
                            val title = item.title
                            // The subtitle is one shared string resource, so a query that matches
                            // it keeps every data payment whatever its title.
                            val detail = Texts.getText(R.string.rated_events_item_total_payment)

                            val titleHighlight: Highlight?
                            val detailHighlight: Highlight?
                            if (isAnItemSearchedFor) {
                                titleHighlight = findHighlight(title, query)
                                detailHighlight = findHighlight(detail, query)
                                val shouldNotShowItem = titleHighlight == null && detailHighlight == null
                                if (shouldNotShowItem) {
                                    return@mapNotNull null // Don't show item that doesn't match the query
                                }
                            } else {
                                titleHighlight = null
                                detailHighlight = null
                            }

                            EventItem(
                                    id = item.id,
                                    price = item.price,
                                    timestamp = item.timestamp,
                                    title = title,
                                    titleHighlight = titleHighlight,
                                    subtitle = detail,
                                    subtitleHighlight = detailHighlight,
                                    hasDivider = true
                            )
                        }
                        is TariffPaymentEvent -> {
                            val title = item.title
                            // The subtitle is the same shared resource as for data payments, so a
                            // query that matches it keeps every tariff and data payment that
                            // passed the filters.
                            val detail = Texts.getText(R.string.rated_events_item_total_payment)

                            val titleHighlight: Highlight?
                            val detailHighlight: Highlight?
                            if (isAnItemSearchedFor) {
                                titleHighlight = findHighlight(title, query)
                                detailHighlight = findHighlight(detail, query)
                                val shouldNotShowItem = titleHighlight == null && detailHighlight == null
                                if (shouldNotShowItem) {
                                    return@mapNotNull null // Don't show item that doesn't match the query
                                }
                            } else {
                                titleHighlight = null
                                detailHighlight = null
                            }

                            EventItem(
                                    id = item.id,
                                    price = item.price,
                                    timestamp = item.timestamp,
                                    title = title,
                                    titleHighlight = titleHighlight,
                                    subtitle = detail,
                                    subtitleHighlight = detailHighlight,
                                    hasDivider = true
                            )
                        }
                        is PremiumServiceEvent -> {
                            val title = item.title
                            // The description can be null; then only the title is searched, and
                            // the item has no subtitle.
                            val detail = item.description

                            val titleHighlight: Highlight?
                            val detailHighlight: Highlight?
                            if (isAnItemSearchedFor) {
                                titleHighlight = findHighlight(title, query)
                                // A null description gives a null subtitle highlight instead of a
                                // search.
                                detailHighlight = detail?.let { findHighlight(it, query) }
                                val shouldNotShowItem = titleHighlight == null && detailHighlight == null
                                if (shouldNotShowItem) {
                                    return@mapNotNull null // Don't show item that doesn't match the query
                                }
                            } else {
                                titleHighlight = null
                                detailHighlight = null
                            }

                            EventItem(
                                    id = item.id,
                                    price = item.price,
                                    timestamp = item.timestamp,
                                    title = title,
                                    titleHighlight = titleHighlight,
                                    subtitle = detail,
                                    subtitleHighlight = detailHighlight,
                                    hasDivider = true
                            )
                        }
                    }
                }
    }
}
