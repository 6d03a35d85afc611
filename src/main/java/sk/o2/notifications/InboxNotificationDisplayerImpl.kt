/*
 * Binds InboxNotificationDisplayer app-wide to a class with no members of its own.
 */
package sk.o2.notifications

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ContributesBinding(AppScope::class)
@Inject
class InboxNotificationDisplayerImpl : InboxNotificationDisplayer
