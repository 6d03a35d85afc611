/*
 * Turns flows of a stored user and of a loaded subscriber into flows of Permission values, using
 * the functions held in PermissionMappers. Each private flow is cold: collecting it collects its
 * upstream with a new collector that converts every upstream value and emits the result
 * downstream, one Permission per value and in the same order. A null upstream value, or a null
 * role or grant set, yields Permission.DENIED without calling a mapper.
 */
package sk.o2.permissions

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sk.o2.base.EnvironmentConfig
import sk.o2.subscriber.LoadedSubscriber
import sk.o2.subscriber.SubscriberRepository
import sk.o2.user.UserRole
import sk.o2.user.db.User
import sk.o2.user.UserDao

/**
 * Metro binds this class as the PermissionResolver of the SubscriberScope graph and supplies its
 * three constructor dependencies.
 */
@ContributesBinding(SubscriberScope::class)
@Inject
@Suppress("TooManyFunctions")
class PermissionResolverImpl(private val subscriberRepository: SubscriberRepository, private val userDao: UserDao, private val environmentConfig: EnvironmentConfig) :
    PermissionResolver {

    private class UserPermissionFlow(
        private val upstream: Flow<User?>,
        private val mappers: PermissionMappers,
    ) : Flow<Permission> {
        @Suppress("SpacingBetweenDeclarationsWithComments")
        override suspend fun collect(collector: FlowCollector<Permission>) = upstream.collect(
            UserPermissionCollector(collector, mappers)
        )

        private class UserPermissionCollector(
            private val collector: FlowCollector<Permission>,
            private val mappers: PermissionMappers,
        ) : FlowCollector<User?> {
            override suspend fun emit(value: User?) {
                // Role names are matched to UserRole entries by exact name, unmatched names are
                // dropped and duplicates collapse, so a user whose roles match nothing still
                // reaches the mapper with an empty set.
                val userRights = value?.roles?.mapNotNull { role -> UserRole.entries.firstOrNull { it.name == role } }?.toSet()
                val permission = if (value != null && userRights != null) {
                    // The mapper must return a non-null Permission; any other result makes this
                    // cast throw and ends the collection.
                    mappers.permissionMapper(userRights) as Permission
                } else {
                    Permission.DENIED
                }
                collector.emit(permission)
            }
        }
    }

    private class SubscriberPermissionFlow(
        private val upstream: Flow<LoadedSubscriber?>,
        private val mappers: PermissionMappers,
    ) : Flow<Permission> {
        @Suppress("SpacingBetweenDeclarationsWithComments")
        override suspend fun collect(collector: FlowCollector<Permission>) = upstream.collect(
            SubscriberPermissionCollector(collector, mappers)
        )

        private class SubscriberPermissionCollector(
            private val collector: FlowCollector<Permission>,
            private val mappers: PermissionMappers,
        ) : FlowCollector<LoadedSubscriber?> {
            override suspend fun emit(value: LoadedSubscriber?) {
                val grants = value?.permissions
                // A subscriber with grants gets the permission that the grant mapper derives from them.
                val permission = if (value != null && grants != null) {
                    // As with users, a mapper result that is not a Permission throws here.
                    mappers.grantMapper(grants) as Permission
                } else {
                    Permission.DENIED
                }
                collector.emit(permission)
            }
        }
    }
}
