/*
 * Keeps the current user in a SQLDelight table and reads it back once or as a flow. UserDaoImpl is
 * bound as UserDao in Metro's AppScope and passes each call on to UserQueries.
 */
package sk.o2.user

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.user.db.User
import sk.o2.user.db.UserQueries

/** The logged-in user, kept in the database; none while logged out. */
interface UserDao {
    fun getCurrentUser(): User?

    fun observeCurrentUser(): Flow<User?>

    fun saveUser(user: User)

    fun clear()
}

@ContributesBinding(AppScope::class)
@Inject
class UserDaoImpl(
    private val queries: UserQueries,
    private val dispatcherProvider: DispatcherProvider,
) : UserDao {
    override fun getCurrentUser(): User? = queries.user().executeAsOneOrNull()

    /**
     * Reruns the user query on the io dispatcher after each table change, emitting null once no
     * row is left.
     */
    override fun observeCurrentUser(): Flow<User?> = queries.user().asFlow().mapToOneOrNull(dispatcherProvider.io)

    override fun saveUser(user: User) = queries.insertOrReplace(user)

    override fun clear() = queries.deleteAll()
}
