/*
 * Picks at most one popup to show when the dashboard starts and publishes it through a state flow.
 * When setup runs, a coroutine on the io dispatcher checks consents, QuasaVel state, stories
 * readiness and network benchmarking in a fixed order. It stores the first popup that applies, or
 * null if none does.
 */
package sk.o2.radost.user.dashboard

import sk.o2.base.di.CustomerScope

import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sk.o2.quasavel.QuasaVel
import sk.o2.consent.Consent
import sk.o2.consent.ConsentSender
import sk.o2.customer.CustomerDao
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.networkbenchmarker.NetworkBenchmarker
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped
import sk.o2.stories.StoriesChecker

/**
 * This class implementation manages resolving of which popup should be showed next when dashboard is starting.
 */
@SingleIn(CustomerScope::class)
@ContributesIntoSet(CustomerScope::class, binding = binding<Scoped>())
@Inject
class InitialPopupResolver(
    provider: DispatcherProvider,
    val storiesChecker: StoriesChecker,
    val quasaVel: QuasaVel,
    val consentSender: ConsentSender,
    val customerDao: CustomerDao,
    val networkBenchmarker: NetworkBenchmarker,
) : BaseScoped(provider.io) {

    sealed class Popup {
        data object ConsentsRequest : Popup()

        data object QuasaVelRequest : Popup()

        data object QuasaVelFixRequest : Popup()

        data object Stories : Popup()

        data object NetworkBenchmarkingRequest : Popup()
    }

    /**
     * Starts as null and is set once per setup call, so a null value can mean either not yet
     * resolved or no popup needed.
     */
    val popupState = MutableStateFlow<Popup?>(null)

    override fun setup() {
        scope.launch {
            popupState.value = resolve()
        }
    }

    /**
     * Order matters!
     */
    private suspend fun resolve(): Popup? {
        // Each check returns early, so an earlier popup hides later ones; for example, missing
        // consents yield ConsentsRequest even when stories are ready.
        if (!isConsented()) return Popup.ConsentsRequest
        // first() takes the current or next emitted value, so resolve suspends until each flow it
        // reads has emitted.
        val quasaVelState = quasaVel.state.first()
        if (quasaVelState is QuasaVel.State.NotRequested) return Popup.QuasaVelRequest
        // Only an enabled QuasaVel that is not working asks for a fix; other states fall through
        // to the stories check.
        if (quasaVelState is QuasaVel.State.Enabled && !quasaVelState.isWorking) return Popup.QuasaVelFixRequest
        if (storiesChecker.observeState().first() is StoriesChecker.State.StoriesReady) return Popup.Stories
        if (networkBenchmarker.state.first() == NetworkBenchmarker.State.NOT_REQUESTED) return Popup.NetworkBenchmarkingRequest
        return null
    }

    private suspend fun isConsented(): Boolean {
        // Suspends until the customer flow emits before reading consents
        customerDao.observeCustomer().first()
        val alwaysRequiredConsents = setOf(Consent.Type.TERMS_OF_USE, Consent.Type.TECHNICAL_TRACKING)
        val customerConsents = consentSender.observeConsents(alwaysRequiredConsents)
            .first()
        // True only if both required types come back; for example, getting just TERMS_OF_USE gives
        // false and so ConsentsRequest.
        return customerConsents.containsAll(alwaysRequiredConsents)
    }
}
