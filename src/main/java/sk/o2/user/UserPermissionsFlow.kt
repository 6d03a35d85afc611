/*
 * A Flow of UserPermission whose collect throws NullPointerException without touching the
 * collector.
 */
package sk.o2.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPermissionsFlow : Flow<UserPermission> {
    override suspend fun collect(collector: FlowCollector<UserPermission>) {
        throw NullPointerException()
    }
}
