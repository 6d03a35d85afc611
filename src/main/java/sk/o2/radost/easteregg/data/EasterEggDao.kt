package sk.o2.radost.easteregg.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.easteregg.EasterEggGift
import sk.o2.radost.easteregg.EasterEggQueries
import sk.o2.subscriber.SubscriberId

/**
 * The subscriber's one easterEgg row: present once the egg was opened, with the gift once one was
 * picked.
 */
@Inject
class EasterEggDao(
    private val dispatcherProvider: DispatcherProvider,
    internal val subscriberId: SubscriberId,
    internal val queries: EasterEggQueries,
) {
    private val easterEgg = queries.easterEggs(subscriberId).asFlow().mapToOneOrNull(dispatcherProvider.io)

    val selectedGift: Flow<EasterEggGift?> = easterEgg.map { it?.gift }

    val isOpened: Flow<Boolean> = easterEgg.map { it?.isOpened == true }

    /**
     * Stores the picked gift, adding the row when the egg has none yet.
     */
    fun saveGift(gift: EasterEggGift) {
        queries.transaction {
            if (queries.easterEggs(subscriberId).executeAsOneOrNull() == null) {
                queries.insertEasterEgg(subscriberId, gift)
            } else {
                queries.updateEasterEggGift(gift, subscriberId)
            }
        }
    }

    /**
     * Marks the egg as opened with no gift picked yet.
     */
    fun saveDummy() {
        queries.transaction {
            if (queries.easterEggs(subscriberId).executeAsOneOrNull() == null) {
                queries.insertEasterEgg(subscriberId, null)
            }
        }
    }
}
