package sk.o2.user.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.user.UserId

class UserQueries(
    driver: SqlDriver,
    private val userAdapter: User.Adapter
) : TransacterImpl(driver) {

    fun user(): Query<User> {
        return user { id, username, authenticatedVia, roles, trustedDeviceUuid ->
            User(
                id = id,
                username = username,
                authenticatedVia = authenticatedVia,
                roles = roles,
                trustedDeviceUuid = trustedDeviceUuid
            )
        }
    }

    /**
     * Columns 0, 1 and 3 are asserted non-null, so a NULL id, username or roles throws while
     * mapping.
     */
    fun <T : Any> user(mapper: (id: UserId, username: String, authenticatedVia: String?, roles: Set<String>, trustedDeviceUuid: String?) -> T): Query<T> {
        // Listening on table "user" lets observers re-run when it changes; LIMIT 1 yields at most
        // one row.
        return Query(
            -122420334,
            arrayOf("user"),
            driver,
            "User.sq",
            "user",
            "SELECT id, username, authenticatedVia, roles, trustedDeviceUuid FROM user LIMIT 1"
        ) { cursor ->
            mapper(
                userAdapter.idAdapter.decode(cursor.getString(0)!!),
                cursor.getString(1)!!,
                cursor.getString(2),
                userAdapter.jsonAdapter.decode(cursor.getString(3)!!),
                cursor.getString(4)
            )
        }
    }
}
