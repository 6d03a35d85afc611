/*
 * Turns UserDao's current-user stream into a Unit signal, emitting whenever a pair from
 * zipWithPrevious has a null first element and a non-null second.
 */
package sk.o2.acitivtyuihelper

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import sk.o2.activityuihelper.UserLoggedOutUiHelper
import sk.o2.base.ext.zipWithPrevious
import sk.o2.user.UserDao

@ContributesBinding(AppScope::class)
@Inject
class UserLoggedOutUiHelperImpl(
    private val userDao: UserDao,
) : UserLoggedOutUiHelper {
    override fun userLoggedOut() =
        userDao
            .observeCurrentUser()
            .distinctUntilChanged()
            .zipWithPrevious()
            .filter { it.first == null && it.second != null }
            .map { }
}
