/*
 * Gives callers a logout that does not wait: the request goes to a coroutine in this object's own
 * scope, which asks the auth repository to log the user out and to notify the server. One instance
 * is kept per app scope, bound both as the logouter and into the set of scoped objects.
 */
package sk.o2.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.launch
import sk.o2.base.ext.resultOf
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

@ContributesBinding(AppScope::class, binding = binding<AuthLogouter>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@SingleIn(AppScope::class)
@Inject
class AuthLogouterImpl(
    dispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
) : BaseScoped(dispatcherProvider.io), AuthLogouter {
    override fun logout(reason: String) {
        // Returns at once; the logout runs later in this scope on the io dispatcher, wrapped in
        // resultOf.
        scope.launch {
            resultOf {
                // sendLogoutRequest is true here, so the repository also sends the logout call to
                // the server, unlike the push-message path.
                authRepository.logoutUser(reason = reason, sendLogoutRequest = true)
            }
        }
    }
}
