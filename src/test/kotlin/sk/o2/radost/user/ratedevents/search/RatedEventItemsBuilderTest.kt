/*
 * Checks that RatedEventItemsBuilder, made from a contact map, a set of filters and a query, turns
 * rated events into list items. Filters drop the events that don't fit, and a contact's name
 * replaces its number in the title. The query matches titles ignoring diacritics, and the item
 * records where in the title the match falls.
 */
package sk.o2.radost.user.ratedevents.search

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.msisdn.Msisdn
import sk.o2.radost.user.ratedevents.Highlight
import sk.o2.radost.user.ratedevents.data.CallEvent
import sk.o2.radost.user.ratedevents.data.MessageEvent
import sk.o2.radost.user.ratedevents.data.MsisdnPhoneNumber
import sk.o2.radost.user.ratedevents.data.OtherPhoneNumber
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch.Filter

/** The statement's category chips and search narrow the listed events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatedEventItemsBuilderTest {

    private val jana = Msisdn("421901123456")
    private val events = listOf(
        CallEvent("c1", 0.5, 3_000L, "Odchádzajúci", MsisdnPhoneNumber(jana), 65_000L),
        CallEvent("c2", 0.0, 2_000L, "Prichádzajúci", OtherPhoneNumber("+43123"), 1_000L),
        MessageEvent("m1", 0.0, 1_000L, "Odchádzajúca", MsisdnPhoneNumber(jana), MessageEvent.Type.SMS),
    )
    private val contacts = mapOf(jana to "Jana Čierna")

    @Test
    fun paidCallsFilterKeepsOnlyPricedCalls() {
        // CALLS together with PAID keeps only c1, because c2 is a call priced 0.0 and m1 is a
        // message.
        val items = RatedEventItemsBuilder(contacts, setOf(Filter.CALLS, Filter.PAID), "")(events)

        assertEquals(listOf("c1"), items.map { it.id })
        assertEquals("Jana Čierna", items.single().title)
        // The last CallEvent argument, 65_000 ms, is 65 seconds, which is shown as 1 min 5 s.
        assertEquals("1 min 5 s | Odchádzajúci", items.single().subtitle)
    }

    @Test
    fun queryMatchesContactNameWithoutAccents() {
        val items = RatedEventItemsBuilder(contacts, emptySet(), "cierna")(events)

        assertEquals(listOf("c1", "m1"), items.map { it.id })
        // Offsets 5 to 11 skip the five characters of the first name and the space, then cover the
        // six letters of the surname.
        assertEquals(Highlight(5, 11), items.first().titleHighlight)
    }
}
