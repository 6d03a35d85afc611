/*
 * Holds the stored user's fields and the adapters that convert its id and its JSON-encoded roles
 * set to and from database columns.
 */
package sk.o2.user.db

import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.user.UserId

data class User(
    val id: UserId,
    val username: String,
    val authenticatedVia: String?,
    val roles: Set<String>,
    val trustedDeviceUuid: String?
) {

    class Adapter(
        val idAdapter: IdColumnAdapter<UserId>,
        val jsonAdapter: JsonColumnAdapter<Set<String>>,
    )

}
