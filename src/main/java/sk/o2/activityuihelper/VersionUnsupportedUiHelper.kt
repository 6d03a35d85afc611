/*
 * Exposes a Flow of Unit signals reporting an unsupported version.
 */
package sk.o2.activityuihelper

import kotlinx.coroutines.flow.Flow

interface VersionUnsupportedUiHelper {
    fun unsupportedVersion(): Flow<Unit>
}
