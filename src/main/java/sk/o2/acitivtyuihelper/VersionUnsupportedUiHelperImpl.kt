/*
 * Reduces VersionChecker's boolean versionFlow to a Unit signal that fires on false.
 */
package sk.o2.acitivtyuihelper

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import sk.o2.activityuihelper.VersionUnsupportedUiHelper
import sk.o2.version.VersionChecker

@ContributesBinding(AppScope::class)
@Inject
class VersionUnsupportedUiHelperImpl(
    private val versionChecker: VersionChecker,
) : VersionUnsupportedUiHelper {
    override fun unsupportedVersion() =
        versionChecker
            .versionFlow
            .distinctUntilChanged()
            .filter { !it }
            .map { }
}
