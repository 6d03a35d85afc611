package sk.o2.version

import kotlinx.coroutines.flow.Flow

import sk.o2.scoped.Scoped

/**
 * Gives the minimum version both as a one-shot suspend call and as a flow.
 */
interface VersionChecker : Scoped {
  val isUpdateAvailable: Boolean
  val versionFlow: Flow<Int>

  suspend fun minVersion(): Int
}
