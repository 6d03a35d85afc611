/*
 * Implements that signal as one app-wide instance that emits Unit into a shared flow.
 */
package sk.o2.subscriber.selection

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.MutableSharedFlow

@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
internal class SelectedSubscriberDeletedNotifierImpl : SelectedSubscriberDeletedNotifier {
  /**
   * With no replay or buffer, emit suspends until every active collector takes the value, and the
   * value is lost when none are collecting.
   */
  private val deletedEvents = MutableSharedFlow<Unit>()

  override suspend fun notifyDeleted() {
    deletedEvents.emit(Unit)
  }
}
