/*
 * Exposes a Flow of Unit signals for a subscriber deleted-or-reset event.
 */
package sk.o2.activityuihelper

import kotlinx.coroutines.flow.Flow

interface SubscriberDeletedOrResetUiHelper {
    fun subscriberDeletedOrReset(): Flow<Unit>
}
