/*
 * Exposes a Flow of Unit signals reporting that the user logged out.
 */
package sk.o2.activityuihelper

import kotlinx.coroutines.flow.Flow

interface UserLoggedOutUiHelper {
    fun userLoggedOut(): Flow<Unit>
}
