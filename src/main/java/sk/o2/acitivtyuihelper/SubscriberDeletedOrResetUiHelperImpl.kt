/*
 * Derives a unit event stream from the selected-subscriber flow, firing on an active-to-inactive
 * transition that a fresh lookup by id confirms. Duplicates are dropped before pairing, so each
 * pair spans a real change.
 */
package sk.o2.acitivtyuihelper

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import sk.o2.activityuihelper.SubscriberDeletedOrResetUiHelper
import sk.o2.base.ext.zipWithPrevious
import sk.o2.subscriber.LoadedSubscriber
import sk.o2.subscriber.NotLoadedSubscriber
import sk.o2.subscriber.SubscriberDao

@ContributesBinding(AppScope::class)
@Inject
class SubscriberDeletedOrResetUiHelperImpl(
  private val subscriberDao: SubscriberDao,
) : SubscriberDeletedOrResetUiHelper {
  override fun subscriberDeletedOrReset(): Flow<Unit> =
    subscriberDao.observeSelected().distinctUntilChanged()
      .zipWithPrevious()
      .filter { (old, new) ->
        // Emits when the subscriber turned inactive and its stored record is gone or no longer loaded
        if (new != null && old != null && old.isActive() && !new.isActive()) {
          // Re-reads the record by the new subscriber's id at the moment the pair is checked.
          val oldSel = subscriberDao.getById(new.id)
          new is LoadedSubscriber && (oldSel == null || oldSel is NotLoadedSubscriber)
        } else {
          false
        }
      }
      .map {}
}
