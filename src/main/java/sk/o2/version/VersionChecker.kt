package sk.o2.version

import kotlinx.coroutines.flow.Flow

import sk.o2.scoped.Scoped

/**
 * Gives the minimum version both as a one-shot suspend call and as a flow. [isUpdateAvailable] and
 * [versionFlow] tell whether the installed version is still supported (true) or must be updated.
 */
interface VersionChecker : Scoped {
  fun isUpdateAvailable(): Boolean
  val versionFlow: Flow<Boolean>

  suspend fun minVersion(): Int
}
