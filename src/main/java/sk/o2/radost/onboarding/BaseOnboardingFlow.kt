/*
 * Base for onboarding flows: subclasses wrap work in handle(), which rejects overlapping calls,
 * and call navigate() to drive the navigator on the main dispatcher and setState() to change
 * stored flow state through a repository transaction on the IO dispatcher.
 */
package sk.o2.radost.onboarding

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.logger.LOG

abstract class BaseOnboardingFlow internal constructor(
    private val dispatcherProvider: DispatcherProviderImpl,
    private val repository: OnboardingFlowRepository,
    protected val navigator: OnboardingNavigator,
) {

    private val isHandling = AtomicBoolean(false)

    internal suspend fun handle(block: suspend HandleBody.() -> Unit) {
        // Ensure that handle() is not run more than once at the same time
        val acquired = isHandling.compareAndSet(false, true)
        // A concurrent call is logged as an error and dropped, not queued.
        if (!acquired) {
            LOG.recordThrowable(IllegalStateException("Called while already handling"))
            return
        }

        try {
            HandleBody().block()
        } finally {
            isHandling.set(false)
        }
    }

    class HandleBody internal constructor()

    internal suspend fun navigate(action: OnboardingNavigator.() -> Unit) {
        withContext(dispatcherProvider.main) {
            action(navigator)
        }
    }

    internal suspend fun setState(change: OnboardingFlow.State.() -> OnboardingFlow.State) {
        withContext(Dispatchers.IO) {
            repository.transaction(change)
        }
    }
}
