/*
 * Reads and writes the user table through a SqlDriver, decoding the id and roles columns with
 * User.Adapter. Reads return at most one row. insertOrReplace first deletes every row with another
 * id, then updates the row with this id, or inserts it when no row matched. Each write notifies
 * queries listening on the user table, so observers of user() are told to re-run.
 */
package sk.o2.user.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.user.UserId

class UserQueries(
    driver: SqlDriver,
    private val userAdapter: User.Adapter
) : TransacterImpl(driver) {

    /**
     * Builds User objects from the row, keeping the column order of the generic overload.
     */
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
     * Maps columns by position: id, username and roles must be non-null or the !! throws, while
     * authenticatedVia and trustedDeviceUuid may be null. With several rows present, LIMIT 1
     * returns only one.
     */
    fun <T : Any> user(mapper: (id: UserId, username: String, authenticatedVia: String?, roles: Set<String>, trustedDeviceUuid: String?) -> T): Query<T> {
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

    /**
     * Keeps one row: the user that is logged in. The same user's row is updated in place, so its
     * customer and subscribers (and their data) stay; only another user's row is deleted.
     */
    fun insertOrReplace(user: User) {
        val id = userAdapter.idAdapter.encode(user.id)
        // For example, with user A stored, insertOrReplace(B) removes A's row here, so after the
        // insert only B's row exists.
        driver.execute(-122_420_333, "DELETE FROM user WHERE id <> ?", 1) { bindString(0, id) }
        val updated = driver.execute(
            -122_420_330,
            "UPDATE user SET username = ?, authenticatedVia = ?, roles = ?, trustedDeviceUuid = ? WHERE id = ?",
            5,
        ) {
            bindString(0, user.username)
            bindString(1, user.authenticatedVia)
            bindString(2, userAdapter.jsonAdapter.encode(user.roles))
            bindString(3, user.trustedDeviceUuid)
            bindString(4, id)
        }.value
        // Zero affected rows means no row had this id, so the user is inserted; a count of 1 means
        // the existing row was kept and rewritten.
        if (updated == 0L) driver.execute(
            -122_420_332,
            "INSERT INTO user(id, username, authenticatedVia, roles, trustedDeviceUuid) VALUES (?, ?, ?, ?, ?)",
            5,
        ) {
            bindString(0, id)
            bindString(1, user.username)
            bindString(2, user.authenticatedVia)
            bindString(3, userAdapter.jsonAdapter.encode(user.roles))
            bindString(4, user.trustedDeviceUuid)
        }
        // Listeners registered for the "user" table are notified once, after both statements.
        notifyQueries(-122_420_332) { emit -> emit("user") }
    }

    /** Deleting the user deletes its customer, and so the customer's subscribers, by cascade. */
    fun deleteAll() {
        driver.execute(-122_420_331, "DELETE FROM user", 0)
        // Notifies "user" listeners even when the table was already empty.
        notifyQueries(-122_420_331) { emit -> emit("user") }
    }
}
