/*
 * A FlowCollector whose emit throws NullPointerException for any value it receives.
 */
package sk.o2.user

import kotlinx.coroutines.flow.FlowCollector

class UserPermissionsCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
