/*
 * Exposes a Flow of UserRole sets by collecting the wrapped flow through a SpecialCollector around
 * the downstream collector.
 */
package sk.o2.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSpecialFlow(
    private val flow: Flow<*>
) : Flow<Set<UserRole>> {
    override suspend fun collect(collector: FlowCollector<Set<UserRole>>) {
        flow.collect(SpecialCollector(collector))
    }
}
